/*
 * Models the "fit" DimensionUnits variant carrying one ContentFit value; its serializer is
 * FitSerializer2, reached through Companion, and equals, hashCode and toString depend only on
 * value.
 */
package network.model;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("fit")
@Serializable
public final class FitSize extends DimensionUnits {
    public static final FitCompanion Companion = new FitCompanion();

    public final ContentFit value;

    /**
     * Builds a default instance without decoded input, setting value to FitWidth.
     */
    public FitSize() {
        super();
        ContentFit fit = ContentFit.FitWidth;
        this.value = fit;
    }

    public FitSize(int seen, ContentFit value) {
        super();
        // seen is the bit mask of decoded fields; value is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FitSerializer2.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FitSize)) {
            return false;
        }
        FitSize fitSize = (FitSize) other;
        return this.value == fitSize.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Fit(value=" + this.value + ")";
    }
}
