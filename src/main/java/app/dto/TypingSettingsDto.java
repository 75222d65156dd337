/*
 * Holds one required flag, enabled; the deserializing constructor rejects input without it, and
 * equality, hash code and text form depend only on it.
 */
package app.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TypingSettingsDto {
    public static final TypingSettingsDtoCompanion Companion = new TypingSettingsDtoCompanion();
    public final boolean enabled;

    public TypingSettingsDto(int seen, boolean enabled) {
        // Bit 0 of seen records that enabled was read; seen=0 throws a missing-field error naming
        // TypingSettingsDtoSerializer's descriptor, while seen=1 stores the value.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsDtoSerializer.INSTANCE.getDescriptor());
        }
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypingSettingsDto)) return false;
        TypingSettingsDto that = (TypingSettingsDto) o;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "TypingSettingsDto(enabled=" + this.enabled + ")";
    }
}
