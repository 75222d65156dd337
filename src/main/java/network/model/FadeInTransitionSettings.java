/*
 * Holds one required integer, duration, decoded through FadeInTransitionSettingsSerializer; the
 * constructor takes a bitmask of seen fields and rejects input lacking duration. Equality, hashing
 * and the text form all depend on duration alone.
 */
package network.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FadeInTransitionSettings {
    public static final FadeInTransitionSettingsCompanion Companion = new FadeInTransitionSettingsCompanion();
    public final int duration;

    public FadeInTransitionSettings(int seenFields, int duration) {
        // Bit 0 of the mask is set when "duration" was present in the input.
        if (1 != (seenFields & 1)) {
            // With seenFields 0 the check fails and kotlinx throws MissingFieldException naming
            // the fields the mask lacks; 1 or 3 pass, since only bit 0 is tested.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, FadeInTransitionSettingsSerializer.INSTANCE.getDescriptor());
        }
        this.duration = duration;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FadeInTransitionSettings)) return false;

        FadeInTransitionSettings other = (FadeInTransitionSettings) obj;
        // Durations 300 and 300 make two settings equal; hashCode reads the same field, so equal
        // objects hash alike.
        return this.duration == other.duration;
    }

    @Override public final int hashCode() {
        return Integer.hashCode(duration);
    }

    @Override public final String toString() {
        return "FadeInTransitionSettings(duration=" + duration + ")";
    }
}
