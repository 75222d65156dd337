package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageCompanion {
   public final KSerializer<StaticImage> serializer() {
      // Hands back the static instance field directly, giving callers one shared object.
      return StaticImageSerializer.instance;
   }
}
