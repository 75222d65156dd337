package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionCompanion {
    /**
     * Serves OneByOneDistribution3 via OneByOneDistributionSerializer3 from its INSTANCE field.
     */
    public final KSerializer<OneByOneDistribution3> serializer() {
        return OneByOneDistributionSerializer3.INSTANCE;
    }
}
