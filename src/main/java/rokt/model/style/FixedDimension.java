/*
 * DimensionValue subtype that only forwards its float to the base constructor.
 */
package rokt.model.style;

public final class FixedDimension extends DimensionValue {
    public FixedDimension(float value) {
        super(value);
    }
}
