/*
 * FloatValue subtype with shared instances for zero, one, minus one and two; other weights come
 * from the public constructor.
 */
package app.ui.model;

/**
 * Weight in a row/column layout (flex grow).
 */
public final class Weight extends FloatValue {
    public static final Weight ZERO = new Weight(0.0f);
    public static final Weight ONE = new Weight(1.0f);
    public static final Weight NEG_ONE = new Weight(-1.0f);
    public static final Weight TWO = new Weight(2.0f);

    public Weight(float v) {
        super(v);
    }
}
