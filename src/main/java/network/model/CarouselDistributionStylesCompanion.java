/*
 * Returns CarouselDistributionStylesSerializer.INSTANCE as the KSerializer for
 * CarouselDistributionStyles values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionStylesCompanion {
    public final KSerializer<CarouselDistributionStyles> serializer() {
        return CarouselDistributionStylesSerializer.INSTANCE;
    }
}
