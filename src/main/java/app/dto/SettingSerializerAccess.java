package app.dto;

import kotlinx.serialization.KSerializer;

public final class SettingSerializerAccess {
    public final KSerializer<SettingDto> serializer() {
        // Returns ColumnNodeWrapper.INSTANCE as the serializer for SettingDto.
        return ColumnNodeWrapper.INSTANCE;
    }
}
