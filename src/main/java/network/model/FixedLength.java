/*
 * Fixed variant of Length, serialized as "fixed", that wraps one float. It can only be constructed
 * if decoding saw the value field.
 */
package network.model;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("fixed")
@Serializable
public final class FixedLength extends Length {
    public static final FixedLengthCompanion Companion = new FixedLengthCompanion();
    public final float value;

    /**
     * With seenMask 0, the test 0 & 1 ≠ 1 throws a MissingFieldException built from
     * FixedSerializer2's descriptor. Bits other than bit 0 are ignored here.
     */
    public FixedLength(int seenMask, float value) {
        // bit 0 of the mask tells whether "value" was present in the input
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FixedSerializer2.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    public final String toString() {
        return "Fixed(value=" + this.value + ")";
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FixedLength)) {
            return false;
        } else {
            FixedLength that = (FixedLength) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches Float.hashCode.
            return Float.compare(this.value, that.value) == 0;
        }
    }
}
