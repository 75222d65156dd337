/*
 * FloatValue subtype with shared instances for zero, one and minus one.
 */
package app.ui.model;

public final class Ratio extends FloatValue {
    public static final Ratio ZERO = new Ratio(0.0F);
    public static final Ratio ONE = new Ratio(1.0F);
    public static final Ratio NEG_ONE = new Ratio(-1.0F);

    public Ratio(float v) {
        super(v);
    }
}
