package app.ui.model;

/**
 * Four identity constants with no state, so only reference equality distinguishes them.
 */
public final class Alignment implements StrokeStyle, StyleMarker {
    public static final Alignment START = new Alignment();
    public static final Alignment CENTER = new Alignment();
    public static final Alignment END = new Alignment();
    public static final Alignment STRETCH = new Alignment();
}
