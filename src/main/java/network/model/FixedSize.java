/*
 * Fill variant holding one required float, value, serialized under the name "Fixed", which
 * toString echoes; the constructor takes a seen-fields bitmask and throws MissingFieldException
 * when value was absent. Equality uses Float.compare, consistent with Float.hashCode.
 */
package network.model;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("Fixed")
@Serializable
public final class FixedSize extends Fill {
    public static final FixedSizeCompanion Companion = new FixedSizeCompanion();
    public final float value;

    public FixedSize(int seenFields, float value) {
        // Bit 0 of the mask is set when "value" was present in the input.
        if (1 != (seenFields & 1)) {
            // A mask of 0 lands here; masks such as 1 or 3 pass, since only bit 0 is checked.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, FixedSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FixedSize)) return false;

        FixedSize other = (FixedSize) obj;
        // Float.compare, not ==, decides equality: two NaN values compare as 0 and so are equal,
        // while 0.0f and -0.0f compare as 1 and so differ, matching Float.hashCode.
        return Float.compare(this.value, other.value) == 0;
    }

    @Override public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override public final String toString() {
        return "Fixed(value=" + value + ")";
    }
}
