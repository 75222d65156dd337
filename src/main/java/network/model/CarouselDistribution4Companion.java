/*
 * Returns CarouselDistributionSerializer5.INSTANCE as the KSerializer for CarouselDistribution4
 * values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistribution4Companion {
    public final KSerializer<CarouselDistribution4> serializer() {
        return CarouselDistributionSerializer5.INSTANCE;
    }
}
