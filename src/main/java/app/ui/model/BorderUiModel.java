/*
 * Immutable value for a border: colour, corner radius, a list of widths, stroke style and a
 * top-corner flag. equals, hashCode and toString all read the same five fields. The radius is
 * compared and printed through DpUtil rather than by plain float rules.
 */
package app.ui.model;

import hashing.HashUtils;
import java.util.List;
import unit.DpUtil;

public final class BorderUiModel {
    public final ThemeColorUiModel borderColor;
    public final float borderRadius;
    public final List<?> borderWidth;
    public final StrokeStyle borderStyle;
    public final boolean useTopCornerRadius;

    public BorderUiModel(ThemeColorUiModel borderColor, float borderRadius, List<?> borderWidth, StrokeStyle borderStyle, boolean useTopCornerRadius) {
        this.borderColor = borderColor;
        this.borderRadius = borderRadius;
        this.borderWidth = borderWidth;
        this.borderStyle = borderStyle;
        this.useTopCornerRadius = useTopCornerRadius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BorderUiModel)) return false;

        BorderUiModel that = (BorderUiModel) o;

        if (!borderColor.equals(that.borderColor)) return false;
        // Radius equality is left to DpUtil.areEqual rather than ==, so that helper's rule for
        // float dp values decides the match.
        if (!DpUtil.areEqual(borderRadius, that.borderRadius)) return false;
        if (!borderWidth.equals(that.borderWidth)) return false;
        if (!borderStyle.equals(that.borderStyle)) return false;
        return useTopCornerRadius == that.useTopCornerRadius;
    }

    @Override
    public int hashCode() {
        // The fold order is colour, radius, widths, style, then flag. Each step multiplies by 31
        // except the flag, which adds 1 or 0 last.
        int result = (borderColor != null ? borderColor.hashCode() : 0) * 31;
        result = HashUtils.combine(borderWidth, HashUtils.combine(borderRadius, result, 31), 31);
        result = (borderStyle.hashCode() + result) * 31;
        return result + (useTopCornerRadius ? 1 : 0);
    }

    @Override
    public String toString() {
        // The radius is formatted by DpUtil; the flag and the closing parenthesis are handed to
        // Strings.withSuffix.
        String radius = DpUtil.format(borderRadius);
        return app.viewmodel.Strings.withSuffix(new StringBuilder("BorderUiModel(borderColor=").append(borderColor)
                .append(", borderRadius=").append(radius).append(", borderWidth=").append(borderWidth)
                .append(", borderStyle=").append(borderStyle).append(", useTopCornerRadius="), useTopCornerRadius, ")");
    }
}
