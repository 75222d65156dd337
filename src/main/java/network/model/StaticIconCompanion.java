/*
 * Returns the StaticIcon serializer by delegating to StaticIcon.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion {
   public final KSerializer<StaticIcon> serializer() {
      return StaticIcon.Companion.serializer();
   }
}
