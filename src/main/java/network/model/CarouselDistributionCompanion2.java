/*
 * Delegates to CarouselDistribution3.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionCompanion2 {
    public final KSerializer<CarouselDistribution3> serializer() {
        return CarouselDistribution3.Companion.serializer();
    }
}
