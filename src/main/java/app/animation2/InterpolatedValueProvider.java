/*
 * Computes one animated value per call, chosen by mode. Mode 0 blends the current state's packed
 * offset toward the target's offset, and any other mode blends the current state's amount toward
 * 0. Both use SideSheetHelper.lerp with the fraction read from the float provider.
 */
package app.animation2;

import animation.FloatProvider;
import app.density.FloatValue;
import app.ui.SideSheetHelper;
import errors.Checks;
import functions.Action2;
import geometry.OffsetValue;
import transition.TargetState;
import values.StateValue;

public final class InterpolatedValueProvider implements Action2 {

    public final int mode;

    public final TargetState target;

    public final FloatProvider densityProvider;

    public InterpolatedValueProvider(TargetState targetState, FloatProvider floatProvider, int mode) {
        this.mode = mode;
        this.target = targetState;
        this.densityProvider = floatProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    TargetState target = this.target;
                    // The current and target offsets must both be specified; otherwise control
                    // falls through to the illegal-state check.
                    long j2 = ((StateValue) target.currentState.getValue()).offset;
                    float f = ((Number) this.densityProvider.getValue()).floatValue();
                    // 9205357640488583168L is the packed value of an unspecified offset
                    if (j2 != 9205357640488583168L) {
                        long j = target.targetOffset;
                        if (j != 9205357640488583168L) {
                            // A packed offset keeps x in the high 32 bits and y in the low 32 bits
                            // as raw float bits; for example, high word 0x3F800000 and low word
                            // 0x40000000 unpack to x 1.0 and y 2.0.
                            float fIntBitsToFloat = Float.intBitsToFloat((int)(j2 >> 32));
                            float fIntBitsToFloat2 = Float.intBitsToFloat((int)(j2 & 0xFFFFFFFFL));
                            float fIntBitsToFloat3 = Float.intBitsToFloat((int)(j >> 32));
                            float fIntBitsToFloat4 = Float.intBitsToFloat((int)(j & 0xFFFFFFFFL));
                            // Each lerped coordinate is turned back into raw bits and masked to 32
                            // bits so a set sign bit cannot spill into the other half, then x is
                            // shifted into the high half.
                            return new OffsetValue((((long)Float.floatToRawIntBits(SideSheetHelper.lerp(fIntBitsToFloat, fIntBitsToFloat3, f)) & 0xFFFFFFFFL) << 32) | (((long)Float.floatToRawIntBits(SideSheetHelper.lerp(fIntBitsToFloat2, fIntBitsToFloat4, f)) & 0xFFFFFFFFL) << 0));
                        }
                    }
                    Checks.illegalState("Offset is unspecified");
                    // If illegalState ever returns, throwing null raises a NullPointerException,
                    // so this branch never yields a value.
                    throw null;
                }
            default:
                {
                    float f = SideSheetHelper.lerp(((StateValue) this.target.currentState.getValue()).amount, 0, ((Number) this.densityProvider.getValue()).floatValue());
                    return new FloatValue(f);
                }
        }
    }
}
