/*
 * Models the "fixed" DimensionUnits variant holding one float; its only constructor is the
 * decoding one, so every instance needs a seen mask with bit 0 set.
 */
package network.model;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("fixed")
@Serializable
public final class FixedSize2 extends DimensionUnits {
    public static final FixedSize2Companion Companion = new FixedSize2Companion();
    public final float value;

    public FixedSize2(int seen, float value) {
        super();
        // seen is the bit mask of decoded fields; value is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FixedSerializer3.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedSize2)) {
            return false;
        }
        FixedSize2 fixed = (FixedSize2) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, keeping equals
        // consistent with Float.hashCode.
        return Float.compare(value, fixed.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Fixed(value=" + value + ")";
    }
}
