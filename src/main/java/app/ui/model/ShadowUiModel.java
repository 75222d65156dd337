/*
 * Immutable shadow description made of a colour, blur and spread radii, and a packed dp offset.
 * equals, hashCode and toString are all based on these values.
 */
package app.ui.model;

import hashing.HashUtils;
import unit.DpOffsetUtil;
import unit.DpUtil;

public final class ShadowUiModel {
    public final ThemeColorUiModel color;
    public final float blurRadius;      // dp
    public final float spreadRadius;
    public final long offset;           // DpOffset packed

    public ShadowUiModel(ThemeColorUiModel color, float blurRadius, float spreadRadius, long offset) {
        this.color = color;
        this.blurRadius = blurRadius;
        this.spreadRadius = spreadRadius;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShadowUiModel)) return false;

        ShadowUiModel that = (ShadowUiModel) o;

        // equals treats two null colors as equal, and hashCode maps a null color to 0.
        if (!java.util.Objects.equals(color, that.color)) return false;
        if (!DpUtil.areEqual(blurRadius, that.blurRadius)) return false;
        // Spread uses Float.compare, so two NaN spreads count as equal while 0.0 and -0.0 differ.
        if (Float.compare(spreadRadius, that.spreadRadius) != 0) return false;
        // The offset is compared as its packed long, so every bit of the packed value must match.
        return offset == that.offset;
    }

    @Override
    public int hashCode() {
        int result = (color == null ? 0 : color.hashCode()) * 31;
        result = HashUtils.combine(blurRadius, result, 31);
        result = HashUtils.combine(spreadRadius, result, 31);
        // The offset hash is added last, without a further multiply by 31.
        return Long.hashCode(offset) + result;
    }

    @Override
    public String toString() {
        // Blur and offset go through the dp formatters, while spread is printed as a plain float.
        return "ShadowUiModel(color=" + color
                + ", blurRadius=" + DpUtil.format(blurRadius)
                + ", spreadRadius=" + spreadRadius
                + ", offset=" + DpOffsetUtil.format(offset) + ")";
    }
}
