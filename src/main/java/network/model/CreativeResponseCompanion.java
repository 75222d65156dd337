package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponseCompanion {
   /**
    * Returns the static instance field, so repeated calls share one serializer.
    */
   public final KSerializer<CreativeResponse> serializer() {
      return CreativeResponseSerializer.instance;
   }
}
