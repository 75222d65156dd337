/*
 * Gives callers Color's serializer, fetched from Color's companion object on every call.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class TagSerializerAccess {
    public final KSerializer<Color> serializer() {
        // Returns Color's own serializer.
        return Color.Companion.serializer();
    }
}
