package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionElementsCompanion {
    /**
     * Callers get OneByOneDistributionElements' serializer from its static INSTANCE field.
     */
    public final KSerializer<OneByOneDistributionElements> serializer() {
        return OneByOneDistributionElementsSerializer.INSTANCE;
    }
}
