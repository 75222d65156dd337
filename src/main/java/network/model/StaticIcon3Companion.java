/*
 * Returns the StaticIcon3 serializer by delegating to StaticIcon3.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIcon3Companion {
   public final KSerializer<StaticIcon3> serializer() {
      return StaticIcon3.Companion.serializer();
   }
}
