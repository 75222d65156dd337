/*
 * Returns the shared FormResponseSerializer instance as the serializer for FormResponse.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class PollSerializerAccess {
    public final KSerializer<FormResponse> serializer() {
        return FormResponseSerializer.INSTANCE;
    }
}
