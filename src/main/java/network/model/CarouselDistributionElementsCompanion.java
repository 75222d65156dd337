package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionElementsCompanion {
    /**
     * Returns the shared CarouselDistributionElements serializer from its static field.
     */
    public final KSerializer<CarouselDistributionElements> serializer() {
        return CarouselDistributionElementsSerializer.INSTANCE;
    }
}
