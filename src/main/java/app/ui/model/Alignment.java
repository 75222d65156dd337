package app.ui.model;

/**
 * Four identity constants with no state, so only reference equality distinguishes them.
 */
public final class Alignment implements StrokeStyle, StyleMarker {
    public static final Alignment START = new Alignment();
    public static final Alignment CENTER = new Alignment();
    public static final Alignment END = new Alignment();
    public static final Alignment STRETCH = new Alignment();

    /** Its position along the axis as the drawing reads it: -1 start, 0 centre, 1 end, 2 stretch. */
    public float getBias() {
        return this == START ? -1f : this == CENTER ? 0f : this == END ? 1f : 2f;
    }
}
