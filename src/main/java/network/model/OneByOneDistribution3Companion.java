package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistribution3Companion {
    /**
     * Serves OneByOneDistribution3 through the class's own serializer.
     */
    public final KSerializer<OneByOneDistribution3> serializer() {
        return OneByOneDistribution3.Companion.serializer();
    }
}
