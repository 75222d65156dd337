/*
 * Fit variant of Length, serialized under the name "fit", that holds a single FitMode. Its
 * constructor takes the field-presence mask from deserialization and rejects input that has no
 * value.
 */
package network.model;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("fit")
@Serializable
public final class FitLength extends Length {
    public static final LengthCompanionSerializers Companion = new LengthCompanionSerializers();
    public final FitMode value;

    /**
     * With seenMask 0, the test 0 & 1 = 0 fails and a MissingFieldException is thrown; with
     * seenMask 1, the value is stored.
     */
    public FitLength(int seenMask, FitMode value) {
        // bit 0 of the mask tells whether "value" was present in the input
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FitSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    public final String toString() {
        return "Fit(value=" + this.value + ")";
    }

    /**
     * The hash depends only on value, which is consistent with equals.
     */
    public final int hashCode() {
        return this.value.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FitLength)) {
            return false;
        } else {
            FitLength that = (FitLength) other;
            // Compares the two FitMode values by reference with ==, not with equals.
            return this.value == that.value;
        }
    }
}
