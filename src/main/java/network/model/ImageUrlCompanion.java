/*
 * Returns ThemeUrlSerializer.INSTANCE as the KSerializer for ImageUrl values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ImageUrlCompanion {
    public final KSerializer<ImageUrl> serializer() {
        return ThemeUrlSerializer.INSTANCE;
    }
}
