package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionCompanion2 {
    public final KSerializer<OneByOneDistribution4> serializer() {
        // Returns the shared OneByOneDistribution4 serializer from its static field.
        return OneByOneDistributionSerializer4.INSTANCE;
    }
}
