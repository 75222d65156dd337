package rokt.model.style;

import text.TextStyle;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adds options to LayoutSettings; equals is not overridden, so comparison is by identity.
 */
public final class DynamicLayoutSettings extends LayoutSettings {
    public final ArrayList options;

    /**
     * options comes before textStyle in the arguments, though the superclass takes textStyle right
     * after viewHeight.
     */
    public DynamicLayoutSettings(ArrayList items, PageBlock config, Map attributes, int count, ArrayList frames, int viewHeight, ArrayList options, TextStyle textStyle) {
        super(items, config, attributes, count, frames, viewHeight, textStyle);
        this.options = options;
    }
}
