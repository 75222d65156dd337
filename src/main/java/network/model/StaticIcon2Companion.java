/*
 * Returns the StaticIcon2 serializer as the shared StaticIconSerializer2.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIcon2Companion {
   public final KSerializer<StaticIcon2> serializer() {
      return StaticIconSerializer2.INSTANCE;
   }
}
