/*
 * Shared render defaults created once at class load: a color pair, a size left unset, and a scale
 * spec built from a small epsilon.
 */
package render;

import animation.ColorDefaults;
import animation.ColorPair;
import animation.ScaleSpec;
import animation.SizeSpec;
import geometry.OffsetHelper;
import app.onboarding.ComposeUtils;

public abstract class DefaultStyles {
    public static final SizeSpec unsetSize;
    public static final ColorPair defaultColors = new ColorPair(GenericWrapperSerializer.forward, GenericWrapperSerializer.reverse);
    /**
     * Both axes are packed with the same value, 0.01.
     */
    public static final long scaleEpsilon = ComposeUtils.packFloats(0.01f, 0.01f);
    public static final ScaleSpec scaleSpec = new ScaleSpec(new OffsetHelper(scaleEpsilon));

    static {
        ColorPair defaultPair = ColorDefaults.defaultPair;
        float f = Float.NaN;
        // Both dimensions are NaN, which compares unequal to every float, including itself.
        unsetSize = new SizeSpec(f, f);
    }
}
