/*
 * Each call reads the current progress from the float provider and returns a ColorValue blended
 * from ColorValue.START toward ColorValue.END by that fraction through ColorUtils.lerp.
 */
package app.animation2;

import animation.FloatProvider;
import functions.Action2;
import graphics.ColorUtils;
import graphics.ColorValue;

public final class CenterOffsetProvider implements Action2 {
    public final FloatProvider progress;

    public CenterOffsetProvider(FloatProvider floatProvider) {
        this.progress = floatProvider;
    }

    @Override
    public final Object invoke() {
        return new ColorValue(ColorUtils.lerp(ColorValue.START, ColorValue.END, ((Number)this.progress.getValue()).floatValue()));
    }
}
