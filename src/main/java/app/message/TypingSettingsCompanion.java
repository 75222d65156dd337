/*
 * Returns the single TypingSettingsSerializer instance as the TypingSettings serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class TypingSettingsCompanion {
    public final KSerializer<TypingSettings> serializer() {
        return TypingSettingsSerializer.INSTANCE;
    }
}
