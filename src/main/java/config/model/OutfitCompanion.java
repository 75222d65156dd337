package config.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared Outfit serializer held by OutfitSerializerHolder.
 */
public final class OutfitCompanion {
    public final KSerializer<Outfit> serializer() {
        return OutfitSerializerHolder.serializer;
    }
}
