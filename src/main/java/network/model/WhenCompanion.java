package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion {
   /**
    * Hands back the static serializer field, so every call yields the same object.
    */
   public final KSerializer<When> serializer() {
      return WhenSerializer.INSTANCE;
   }
}
