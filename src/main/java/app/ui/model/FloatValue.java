/*
 * Abstract holder of one final float, which getValue returns unchanged.
 */
package app.ui.model;

public abstract class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
