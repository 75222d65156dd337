/*
 * Returns the CarouselDistribution serializer by delegating to CarouselDistribution's own
 * Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionCompanion {
   public final KSerializer<CarouselDistribution> serializer() {
      return CarouselDistribution.Companion.serializer();
   }
}
