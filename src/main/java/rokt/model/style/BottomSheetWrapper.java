/*
 * Immutable pair of two lists, background and containerProperties, that are compared, hashed and
 * printed by their contents rather than by identity.
 */
package rokt.model.style;

import java.util.List;

public final class BottomSheetWrapper {
    public final List background;
    public final List containerProperties;

    public BottomSheetWrapper(List background, List containerProperties) {
        this.background = background;
        this.containerProperties = containerProperties;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomSheetWrapper)) return false;
        BottomSheetWrapper other = (BottomSheetWrapper)o;
        // Both lists of this object must be non-null, and the List contract makes equality
        // element-wise and order-sensitive.
        if (!this.background.equals(other.background)) return false;
        return this.containerProperties.equals(other.containerProperties);
    }

    public int hashCode() {
        // The hash is the background hash times 31 plus the containerProperties hash; two empty
        // lists each hash to 1, which gives 32.
        return this.background.hashCode() * 31 + this.containerProperties.hashCode();
    }

    public String toString() {
        return "BottomSheetWrapper(background=" + this.background + ", containerProperties=" + this.containerProperties + ")";
    }
}
