package app.message;

import kotlinx.serialization.KSerializer;

public final class ComponentSerializerCompanion {
    /**
     * Always returns the shared LinkSerializer singleton, never a new instance.
     */
    public final KSerializer<Link> serializer() {
        return LinkSerializer.INSTANCE;
    }
}
