package app.ui.model;

/**
 * Fixed dp size.
 */
public final class FixedDimension extends Dimension {
    /**
     * The value is taken as dp, unlike FractionDimension's share of the available size.
     */
    public FixedDimension(float v) {
        super(v);
    }
}
