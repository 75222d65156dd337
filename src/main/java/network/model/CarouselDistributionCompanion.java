package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionCompanion {
   public final KSerializer<CarouselDistribution> serializer() {
      // Hands back the static serializer field; every call returns that same object.
      return CarouselDistributionSerializer.INSTANCE;
   }
}
