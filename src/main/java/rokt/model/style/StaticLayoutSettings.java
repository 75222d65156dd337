package rokt.model.style;

import text.TextStyle;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adds no state; passes every argument to LayoutSettings in the same order.
 */
public final class StaticLayoutSettings extends LayoutSettings {

    public StaticLayoutSettings(ArrayList list, PageBlock pageBlock, Map map, int i, ArrayList arrayList, int i2, TextStyle textStyle) {
        super(list, pageBlock, map, i, arrayList, i2, textStyle);
    }
}
