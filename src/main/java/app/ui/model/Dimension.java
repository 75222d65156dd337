/*
 * Abstract base that stores one immutable float size for its subclasses.
 */
package app.ui.model;

public abstract class Dimension {
    public final float size; // dp or fraction

    public Dimension(float size) {
        this.size = size;
    }
}
