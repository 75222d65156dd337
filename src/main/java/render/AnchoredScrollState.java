/*
 * Popup position provider whose offset adds the density's packed x and y, a shift read from its
 * duration source, and the scroll spec's alignment. It remembers the last usable shift, so an
 * unspecified reading reuses the previous one.
 */
package render;

import alignment.ScrollSpec;
import app.onboarding.ComposeUtils;
import density.Density;
import density.IntSize;
import app.density.SizeValue;
import popup.PositionProvider;
import app.support.AppUtils;

public final class AnchoredScrollState implements PositionProvider {
    public final DurationSource offsetSource;
    /**
     * Starts at 0, so an unspecified first reading adds no shift.
     */
    public long lastOffset = 0;
    public final ScrollSpec scrollSpec;

    public AnchoredScrollState(ScrollSpec scrollSpec, DurationSource durationSource) {
        this.scrollSpec = scrollSpec;
        this.offsetSource = durationSource;
    }

    @Override
    public final long getOffset(Density density, long windowSize, IntSize intSize, long j) {
        long duration = this.offsetSource.getDuration();
        // fall back to the last known offset when the current one is unspecified
        long j2 = ComposeUtils.isNotInfinite(duration) ? duration : this.lastOffset;
        this.lastOffset = j2;
        // Alignment takes j with a zero second argument and the given size, and is added last to
        // the sum.
        long aligned = this.scrollSpec.align(j, 0L, intSize);
        return SizeValue.plus(SizeValue.plus(AppUtils.packInts(density.x, density.y), AppUtils.roundSizeToPackedInt(j2)), aligned);
    }
}
