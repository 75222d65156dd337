/*
 * Forwards to the ImageContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerJ0 {
    public final KSerializer<ImageContent> serializer() {
        return ImageContent.Companion.serializer();
    }
}
