/*
 * Serializable pair of optional bounds. The constructor's mask selects which of the passed values
 * are kept.
 */
package app.model.range;

import kotlinx.serialization.Serializable;

@Serializable
public final class NumericRange {
    public static final ItemCompanion Companion = new ItemCompanion();
    public final Double minValue;
    public final Double maxValue;

    /**
     * Bit 1 keeps minValue and bit 2 keeps maxValue, and each cleared bit stores null. For
     * example, mask 2 yields a null minimum and the given maximum, while mask 3 keeps both.
     */
    public NumericRange(int mask, Double minValue, Double maxValue) {
        if ((mask & 1) == 0) {
            this.minValue = null;
        } else {
            this.minValue = minValue;
        }
        if ((mask & 2) == 0) {
            this.maxValue = null;
        } else {
            this.maxValue = maxValue;
        }
    }
}
