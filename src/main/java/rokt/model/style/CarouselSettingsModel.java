/*
 * Immutable pair of ArrayLists, viewableItems and peekThroughSize, whose equality, hashing and
 * toString all follow the lists' contents.
 */
package rokt.model.style;

import java.util.ArrayList;

public final class CarouselSettingsModel {
    /**
     * The list is kept by reference, so changes made to it after construction show up in equals,
     * hashCode and toString.
     */
    public final ArrayList viewableItems;
    public final ArrayList peekThroughSize;

    public CarouselSettingsModel(ArrayList viewableItems, ArrayList peekThroughSize) {
        this.viewableItems = viewableItems;
        this.peekThroughSize = peekThroughSize;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CarouselSettingsModel)) return false;
        CarouselSettingsModel other = (CarouselSettingsModel)o;
        if (!this.viewableItems.equals(other.viewableItems)) return false;
        return this.peekThroughSize.equals(other.peekThroughSize);
    }

    public int hashCode() {
        // For example, viewableItems [1] hashes to 31*1+1 = 32 and an empty peekThroughSize to 1,
        // so the result is 32*31+1 = 993.
        return this.viewableItems.hashCode() * 31 + this.peekThroughSize.hashCode();
    }

    public String toString() {
        return "CarouselSettingsModel(viewableItems=" + this.viewableItems + ", peekThroughSize=" + this.peekThroughSize + ")";
    }
}
