package config.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared Measurement serializer held by MeasurementSerializerHolder.
 */
public final class MeasurementCompanion {
    public final KSerializer<Measurement> serializer() {
        return MeasurementSerializerHolder.serializer;
    }
}
