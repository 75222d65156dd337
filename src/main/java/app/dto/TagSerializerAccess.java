package app.dto;

import kotlinx.serialization.KSerializer;

public final class TagSerializerAccess {
    public final KSerializer<Color> serializer() {
        // Returns ButtonLayout.INSTANCE as the serializer for Color.
        return ButtonLayout.INSTANCE;
    }
}
