package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistribution5Companion {
    public final KSerializer<OneByOneDistribution5> serializer() {
        // Returns the shared OneByOneDistribution5 serializer from its static field.
        return OneByOneDistributionSerializer5.INSTANCE;
    }
}
