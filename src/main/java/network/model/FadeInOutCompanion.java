package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeInOutCompanion {
   /**
    * Returns the static instance field, so no serializer is built per call.
    */
   public final KSerializer<FadeInOut> serializer() {
      return FadeInOutSerializer.instance;
   }
}
