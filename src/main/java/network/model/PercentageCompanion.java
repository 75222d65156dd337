package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Serves PercentageLength; every call returns the single PercentageSerializer instance.
 */
public final class PercentageCompanion {
    public final KSerializer<PercentageLength> serializer() {
        return PercentageSerializer.INSTANCE;
    }
}
