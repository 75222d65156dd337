package network.model;

import kotlinx.serialization.KSerializer;

public final class CarouselDistributionCompanion2 {
    public final KSerializer<CarouselDistribution3> serializer() {
        // Returns the shared serializer for CarouselDistribution3 from its static field.
        return CarouselDistributionSerializer4.instance;
    }
}
