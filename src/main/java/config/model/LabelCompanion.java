package config.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared TitledItem serializer held by TitledItemSerializerHolder.
 */
public final class LabelCompanion {
    public final KSerializer<TitledItem> serializer() {
        return TitledItemSerializerHolder.serializer;
    }
}
