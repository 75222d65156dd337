/*
 * Shared default text style built once from textStyleDefault and the default font config.
 */
package render;

import state.FontConfig;
import state.TextStyle;

public abstract class DefaultTextStyle {
    public static final TextStyle defaultTextStyle = new TextStyle(Orientation.textStyleDefault, FontConfig.DEFAULT);
}
