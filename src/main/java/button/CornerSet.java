/*
 * Immutable set of the four corner sizes of a shape, with ZERO_CORNER as a shared corner of
 * absolute size 0.
 */
package button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerSet {
    public static final AbsoluteCornerSize ZERO_CORNER = new AbsoluteCornerSize(0.0f);
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, which is not the field order,
     * so callers must pass the bottom-left corner second.
     */
    public CornerSet(CornerSize topLeftCorner, CornerSize bottomLeftCorner, CornerSize topRightCorner, CornerSize bottomRightCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
    }
}
