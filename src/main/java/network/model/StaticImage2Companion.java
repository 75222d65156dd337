package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImage2Companion {
   public final KSerializer<StaticImage2> serializer() {
      // Returns the static instance field, so repeated calls share one serializer.
      return StaticImageSerializer2.instance;
   }
}
