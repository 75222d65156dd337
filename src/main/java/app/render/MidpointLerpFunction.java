/*
 * Works like HalfSizeFunction, but the value keyed by SpannedTextConverter.defaultFontResolver
 * comes from the two stored floats rather than the measured size, and placement goes through
 * LayoutMapper(placeable, 2).
 */
package app.render;

import F0.G_2;
import F0.J_2;
import F0.T_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import placement.LayoutMapper;

public final class MidpointLerpFunction implements Function3 {
    public final float start;
    public final float end;

    public MidpointLerpFunction(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        J_2 $this$invoke = (J_2) scope;
        T_2 placeable = (((G_2) measurable).w(((c1.a_2) constraints).a));
        float endValue = this.end;
        float startValue = this.start;
        // Alignment line sits halfway between start and end.
        int y = (int) (startValue + (endValue - startValue) / 2);
        return $this$invoke.r(
            placeable.a_3,
            placeable.b,
            MapsKt.mapOf(new Pair(SpannedTextConverter.defaultFontResolver, y)),
            new LayoutMapper(placeable, 2)
        );
    }
}
