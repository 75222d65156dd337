/*
 * Value pair of long colors for a selection handle and its background, compared via
 * Color.areEqual, with a text form that describes each color.
 */
package render;

import graphics.Color;
import util.HashUtils;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // Both colors must match for equality, and the handle is checked first.
        return Color.areEqual(this.selectionHandleColor, selectionColors.selectionHandleColor) && Color.areEqual(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    public final int hashCode() {
        int i = Color.stability;
        // The hash is 31 times the handle's long hash plus the background's, using the same two
        // fields that equals compares.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        HashUtils.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        // The background is rendered through Color.describe, then the closing parenthesis ends the
        // text.
        sb.append((Object) Color.describe(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
