package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerA2 {
    public final KSerializer<UserMerge> serializer() {
        // Always returns the same shared UserMergeSerializer instance for UserMerge.
        return UserMergeSerializer.INSTANCE;
    }
}
