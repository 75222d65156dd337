/*
 * Returns the shared TypingSettingsDtoSerializer instance as the serializer for TypingSettingsDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class TypingSettingsDtoCompanion {
    public final KSerializer<TypingSettingsDto> serializer() {
        return TypingSettingsDtoSerializer.INSTANCE;
    }
}
