package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticStringCompanion {
    public final KSerializer<StaticString> serializer() {
        // Returns the shared StaticString serializer from its static field.
        return StaticStringSerializer.instance;
    }
}
