/*
 * Returns CarouselDistribution2's serializer, the CarouselDistributionSerializer2 singleton read
 * from its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistribution2Companion {

    public final KSerializer<CarouselDistribution2> serializer() {
        return CarouselDistributionSerializer2.INSTANCE;
    }
}
