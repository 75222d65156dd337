/*
 * Measures its second argument with the third argument's a value, then returns the receiver's r
 * result with the measured a_3 and b, one value keyed by SpannedTextConverter.defaultFontResolver,
 * and a LayoutMapper(placeable, 3).
 */
package app.render;

import F0.G_2;
import F0.J_2;
import F0.T_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import placement.LayoutMapper;

public final class HalfSizeFunction implements Function3 {
    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        J_2 $this$invoke = (J_2) scope;
        T_2 placeable = (((G_2) measurable).w(((c1.a_2) constraints).a));
        // Reports half of the measured height as the alignment line position.
        int half = placeable.b / 2;
        return $this$invoke.r(
            placeable.a_3,
            placeable.b,
            MapsKt.mapOf(new Pair(SpannedTextConverter.defaultFontResolver, half)),
            new LayoutMapper(placeable, 3)
        );
    }
}
