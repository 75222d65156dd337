/*
 * Forwards to the VideoContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerP0 {
    public final KSerializer<VideoContent> serializer() {
        return VideoContent.Companion.serializer();
    }
}
