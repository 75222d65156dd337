/*
 * Immutable pair of lists, background and containerProperties, with content-based equals, hashCode
 * and toString; it has the same shape as BottomSheetWrapper but never equals one.
 */
package rokt.model.style;

import java.util.List;

public final class OverlayWrapper {
    public final List background;
    public final List containerProperties;

    public OverlayWrapper(List background, List containerProperties) {
        this.background = background;
        this.containerProperties = containerProperties;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayWrapper)) return false;
        OverlayWrapper other = (OverlayWrapper)o;
        // This object's lists must be non-null; under the List contract, equality is element-wise
        // and order-sensitive.
        if (!this.background.equals(other.background)) return false;
        return this.containerProperties.equals(other.containerProperties);
    }

    public int hashCode() {
        // An empty background with containerProperties [1] gives 1*31 + 32 = 63.
        return this.background.hashCode() * 31 + this.containerProperties.hashCode();
    }

    public String toString() {
        return "OverlayWrapper(background=" + this.background + ", containerProperties=" + this.containerProperties + ")";
    }
}
