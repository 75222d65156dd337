/*
 * Immutable set of four interaction flags with value equality, built from three requested flags
 * and a mask.
 */
package app.ui.model;

public final class PseudoState {
    public final boolean isPressed;
    public final boolean isFocused;
    public final boolean isHovered;
    public final boolean isDisabled;

    /**
     * Each set bit in defaultsMask forces its flag to false: 0x1 for pressed, 0x2 for focused, 0x4
     * for hovered. For example, mask 5 with all three flags true gives pressed false, focused true
     * and hovered false.
     */
    public PseudoState(int defaultsMask, boolean isPressed, boolean isFocused, boolean isHovered) {
        this.isPressed = (defaultsMask & 0x1) == 0 ? isPressed : false;
        this.isFocused = (defaultsMask & 0x2) == 0 ? isFocused : false;
        this.isHovered = (defaultsMask & 0x4) == 0 ? isHovered : false;
        // isDisabled is not a constructor parameter and is always false
        this.isDisabled = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PseudoState)) return false;
        PseudoState other = (PseudoState) o;
        return isPressed == other.isPressed
                && isFocused == other.isFocused
                && isHovered == other.isHovered
                && isDisabled == other.isDisabled;
    }

    @Override
    public int hashCode() {
        // Folds the flags in field order with multiplier 31, so pressed alone gives 1*31*31*31 =
        // 29791 and disabled alone gives 1.
        int result = isPressed ? 1 : 0;
        result = 31 * result + (isFocused ? 1 : 0);
        result = 31 * result + (isHovered ? 1 : 0);
        result = 31 * result + (isDisabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PseudoState(isPressed=" + isPressed
                + ", isFocused=" + isFocused
                + ", isHovered=" + isHovered
                + ", isDisabled=" + isDisabled + ")";
    }
}
