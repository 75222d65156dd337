package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerF1 {
    /**
     * Always returns the shared Message2.INSTANCE as the serializer for Member.
     */
    public final KSerializer<Member> serializer() {
        return Message2.INSTANCE;
    }
}
