/*
 * Holds one enabled flag and compares instances by that flag alone. A second constructor checks a
 * presence mask before it accepts decoded input.
 */
package app.message;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TypingSettings {
    public final boolean enabled;
    public static final TypingSettingsCompanion Companion = new TypingSettingsCompanion();

    public TypingSettings(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingSettings)) {
            return false;
        }
        // Two instances are equal exactly when their flags match; any other type is unequal.
        return this.enabled == ((TypingSettings) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "TypingSettings(enabled=" + this.enabled + ')';
    }

    /**
     * seen is a bit mask of the fields that were present, and bit 0 stands for enabled.
     */
    public TypingSettings(int seen, boolean enabled) {
        // Example: seen 0 throws a missing-field exception that carries the serializer's
        // descriptor; seen 1 or seen 3 passes because bit 0 is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsSerializer.INSTANCE.getDescriptor());
        }
        this.enabled = enabled;
    }
}
