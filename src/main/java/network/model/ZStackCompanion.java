/*
 * Returns the ZStack serializer by delegating to ZStack.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion {
   public final KSerializer<ZStack> serializer() {
      return ZStack.Companion.serializer();
   }
}
