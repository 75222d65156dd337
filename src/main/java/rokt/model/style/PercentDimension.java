/*
 * Percent-typed DimensionValue that stores its float through the base constructor unchanged.
 */
package rokt.model.style;

public final class PercentDimension extends DimensionValue {
    public PercentDimension(float value) {
        super(value);
    }
}
