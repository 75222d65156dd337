package app.ui.model;

/**
 * Fraction of the available size.
 */
public final class FractionDimension extends Dimension {
    /**
     * Stores the fraction unchanged. There is no range check, so values outside 0..1 are kept.
     */
    public FractionDimension(float v) {
        super(v);
    }
}
