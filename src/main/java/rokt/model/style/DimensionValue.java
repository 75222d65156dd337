/*
 * Base holding one float; FixedDimension and PercentDimension differ only by type.
 */
package rokt.model.style;

public abstract class DimensionValue {
    public final float value;

    public DimensionValue(float value) {
        this.value = value;
    }
}
