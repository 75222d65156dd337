/*
 * Shared default text selection style and colors, built once when the class loads.
 */
package render;

import state.FontConfig;
import state.TextStyle;
import graphics.Color;
import graphics.ColorUtils;

public abstract class DefaultSelectionColors {
    public static final TextStyle textSelectionStyle = new TextStyle(Orientation.selectionDefault, FontConfig.DEFAULT);
    public static final SelectionColors defaultSelectionColors;

    static {
        long d = ColorUtils.colorOf(4282550004L);
        // The background is derived from the handle color at 0.4 alpha.
        defaultSelectionColors = new SelectionColors(d, Color.withAlpha(0.4f, d));
    }
}
