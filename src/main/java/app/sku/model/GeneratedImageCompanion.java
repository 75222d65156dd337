/*
 * Hands back the GeneratedImage serializer by asking GeneratedImage's Companion for it.
 */
package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class GeneratedImageCompanion {
    public final KSerializer<GeneratedImage> serializer() {
        return GeneratedImage.Companion.serializer();
    }
}
