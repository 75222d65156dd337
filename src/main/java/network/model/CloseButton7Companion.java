/*
 * Returns the CloseButton7 serializer by delegating to CloseButton7.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButton7Companion {
   public final KSerializer<CloseButton7> serializer() {
      return CloseButton7.Companion.serializer();
   }
}
