/*
 * Forwards to the FileContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerM0 {
    public final KSerializer<FileContent> serializer() {
        return FileContent.Companion.serializer();
    }
}
