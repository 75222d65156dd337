/*
 * Gives callers SettingDto's serializer, fetched from SettingDto's companion object on every call.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class SettingSerializerAccess {
    public final KSerializer<SettingDto> serializer() {
        // Returns SettingDto's own serializer.
        return SettingDto.Companion.serializer();
    }
}
