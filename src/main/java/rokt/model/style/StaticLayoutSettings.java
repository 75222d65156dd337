/*
 * Concrete LayoutSettings that adds nothing; list, pageBlock, map, i, arrayList and i2 become
 * items, config, attributes, count, frames and viewHeight, in that order.
 */
package rokt.model.style;

import java.util.List;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

public final class StaticLayoutSettings extends LayoutSettings {

    public StaticLayoutSettings(List list, PageBlock pageBlock, Map map, int i, List arrayList, int i2, ButtonLayout textStyle) {
        super(list, pageBlock, map, i, arrayList, i2, textStyle);
    }
}
