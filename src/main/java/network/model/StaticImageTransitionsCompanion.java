package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageTransitionsCompanion {
   public final KSerializer<StaticImageTransitions> serializer() {
      // Returns the static instance field, so every caller gets the same object.
      return StaticImageTransitionsSerializer.instance;
   }
}
