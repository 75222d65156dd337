/*
 * Returns the ZStackTransitions serializer by delegating to
 * ZStackTransitions.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackTransitionsCompanion {
   public final KSerializer<ZStackTransitions> serializer() {
      return ZStackTransitions.Companion.serializer();
   }
}
