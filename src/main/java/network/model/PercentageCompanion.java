package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Serves PercentageLength; every call returns the single PercentageSerializer2 instance.
 */
public final class PercentageCompanion {
    public final KSerializer<PercentageLength> serializer() {
        return PercentageSerializer2.INSTANCE;
    }
}
