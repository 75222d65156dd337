/*
 * LayoutSettings variant that adds an options list; the other seven arguments go to
 * LayoutSettings, whose final getBreakpoints and getOrder return attributes and count.
 */
package rokt.model.style;

import java.util.List;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

public final class DynamicLayoutSettings extends LayoutSettings {
    public final List options;

    public DynamicLayoutSettings(List items, PageBlock config, Map attributes, int count, List frames, int viewHeight, List options, ButtonLayout textStyle) {
        super(items, config, attributes, count, frames, viewHeight, textStyle);
        this.options = options;
    }
}
