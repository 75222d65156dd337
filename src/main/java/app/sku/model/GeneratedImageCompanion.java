package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class GeneratedImageCompanion {
    public final KSerializer<GeneratedImage> serializer() {
        // Returns the GeneratedImageSerializer singleton, which is created once at class load.
        return GeneratedImageSerializer.INSTANCE;
    }
}
