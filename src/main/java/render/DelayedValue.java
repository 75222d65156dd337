/*
 * Duration source that forwards each getDuration call to its font family with a fixed reverse
 * flag, so each call reads a fresh value.
 */
package render;

public final class DelayedValue implements DurationSource {
    public final FontFamily source;
    public final boolean reverse;

    public DelayedValue(FontFamily fontFamily, boolean z) {
        this.source = fontFamily;
        this.reverse = z;
    }

    @Override
    public final long getDuration() {
        return this.source.durationFor(this.reverse);
    }
}
