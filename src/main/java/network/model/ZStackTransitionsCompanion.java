package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackTransitionsCompanion {
   /**
    * Hands back the static field named serializer, so every call returns the same object.
    */
   public final KSerializer<ZStackTransitions> serializer() {
      return ZStackTransitionsSerializer.serializer;
   }
}
