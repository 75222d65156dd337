package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponseCompanion {
   /**
    * Returns the static INSTANCE field, so repeated calls share one serializer.
    */
   public final KSerializer<CreativeResponse> serializer() {
      return CreativeResponseSerializer.INSTANCE;
   }
}
