/*
 * Hands out the single shared kotlinx serializer for SerializableModel.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class SerializableModelCompanion {
    public final KSerializer<SerializableModel> serializer() {
        return SerializableModelSerializer.INSTANCE;
    }
}
