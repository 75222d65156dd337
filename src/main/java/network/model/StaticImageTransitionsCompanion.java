/*
 * Returns the StaticImageTransitions serializer by delegating to StaticImageTransitions's own
 * Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageTransitionsCompanion {
   public final KSerializer<StaticImageTransitions> serializer() {
      return StaticImageTransitions.Companion.serializer();
   }
}
