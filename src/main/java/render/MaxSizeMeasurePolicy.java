/*
 * Layout policy that measures every child with the same incoming constraints. It sizes the layout
 * to the widest and the tallest results and passes the measured children on for placement.
 */
package render;

import layout.Canvas2;
import layout.DrawScope;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.PlaceableWrapper;
import app.util5.EmptyMaps;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements MeasurePolicy {
    public static final MaxSizeMeasurePolicy instance = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureResult measure(DrawScope drawScope, List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each child gets the unchanged constraints j, and none is narrowed by what its
            // siblings measured.
            arrayList.add(((Measurable) list.get(i)).measure(j));
        }
        ArrayList arrayList2 = arrayList;
        int size2 = arrayList2.size();
        Integer num = 0;
        // Width and height maxima are taken separately, so children of 10x40 and 30x20 give a
        // 30x40 layout; an empty list gives 0x0 because both maxima start at 0.
        for (int i2 = 0; i2 < size2; i2++) {
            num = Integer.valueOf(Math.max(num.intValue(), ((Canvas2) arrayList2.get(i2)).width));
        }
        int intValue = num.intValue();
        Integer num2 = 0;
        int size3 = arrayList2.size();
        for (int i3 = 0; i3 < size3; i3++) {
            num2 = Integer.valueOf(Math.max(num2.intValue(), ((Canvas2) arrayList2.get(i3)).height));
        }
        return drawScope.layout(intValue, num2.intValue(), EmptyMaps.INSTANCE, new PlaceableWrapper(arrayList2, 3));
    }
}
