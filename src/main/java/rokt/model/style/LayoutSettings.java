/*
 * Abstract layout state that stores items, a config, an attributes map, a count, frames, a view
 * height and a ButtonLayout text style. The constructor assigns each argument by reference.
 * StaticLayoutSettings and DynamicLayoutSettings extend it.
 */
package rokt.model.style;

import java.util.List;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

public abstract class LayoutSettings extends LayoutState {
    public final List items;
    public final PageBlock config;
    public final Map attributes;
    public final int count;
    public final List frames;
    public final int viewHeight;
    /**
     * Any CommonSettingsInstance constant fits here, because that class implements ButtonLayout.
     */
    public final ButtonLayout textStyle;

    public LayoutSettings(List items, PageBlock config, Map attributes, int count, List frames, int viewHeight, ButtonLayout textStyle) {
        this.items = items;
        this.config = config;
        this.attributes = attributes;
        this.count = count;
        this.frames = frames;
        this.viewHeight = viewHeight;
        this.textStyle = textStyle;
    }

    /**
     * Final, so subclasses cannot change what getBreakpoints and getOrder return.
     */
    @Override
    public final Map getBreakpoints() {
        return attributes;
    }

    @Override
    public final int getOrder() {
        return count;
    }
}
