/*
 * Each call lerps between the stored packed size and 0 by the float provider's current fraction
 * using ComposeUtils.lerpPacked, then repacks the width and height as ints into a SizeValue.
 */
package app.animation2;

import animation.FloatProvider;
import app.density.SizeValue;
import app.onboarding.ComposeUtils;
import app.support.AppUtils;
import functions.Action2;
import geometry.OffsetHelper;

public final class ScaledSizeProvider implements Action2 {
    public final FloatProvider $density;
    public final long $targetState;

    public ScaledSizeProvider(long j, FloatProvider floatProvider) {
        this.$targetState = j;
        this.$density = floatProvider;
    }

    @Override
    public final Object invoke() {
        FloatProvider density = this.$density;
        float fraction = ((Number) density.getValue()).floatValue();
        long jLerpPacked = ComposeUtils.lerpPacked(this.$targetState, 0L, fraction);
        // The int casts drop fractional parts toward zero, so a width of 12.9 becomes 12.
        return new SizeValue(AppUtils.packInts((int) OffsetHelper.getWidth(jLerpPacked), (int) OffsetHelper.getHeight(jLerpPacked)));
    }
}
