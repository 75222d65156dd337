/*
 * Percentage variant of Length, serialized as "percentage", that wraps one float. Construction
 * fails unless decoding marked the value field as present.
 */
package network.model;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("percentage")
@Serializable
public final class PercentageLength extends Length {
    public static final PercentageCompanion Companion = new PercentageCompanion();
    public final float value;

    /**
     * seenMask 3 passes because 3 & 1 = 1; seenMask 2 fails and throws a MissingFieldException
     * that uses PercentageSerializer's descriptor.
     */
    public PercentageLength(int seenMask, float value) {
        // bit 0 of the mask tells whether "value" was present in the input
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PercentageSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    /**
     * A value of 50f prints as Percentage(value=50.0).
     */
    public final String toString() {
        return "Percentage(value=" + this.value + ")";
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PercentageLength)) {
            return false;
        } else {
            PercentageLength that = (PercentageLength) other;
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which stays
            // consistent with Float.hashCode.
            return Float.compare(this.value, that.value) == 0;
        }
    }
}
