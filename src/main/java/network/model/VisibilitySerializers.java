/*
 * Returns the shared CarouselDistributionSerializer3 instance as the serializer for
 * CarouselDistributionWrapper.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class VisibilitySerializers {
    public final KSerializer<CarouselDistributionWrapper> serializer() {
        return CarouselDistributionSerializer3.INSTANCE;
    }
}
