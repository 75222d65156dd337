/*
 * Immutable pair of a viewableItems list and a TransitionSettings, compared, hashed and printed by
 * their contents.
 */
package rokt.model.style;

import transition.TransitionSettings;

import java.util.ArrayList;

public final class GroupedSettingsModel {
    public final ArrayList viewableItems;
    public final TransitionSettings transition;

    public GroupedSettingsModel(ArrayList viewableItems, TransitionSettings transition) {
        this.viewableItems = viewableItems;
        this.transition = transition;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupedSettingsModel)) return false;
        GroupedSettingsModel other = (GroupedSettingsModel)o;
        // Both fields of this object must be non-null, because equals and hashCode call methods on
        // them directly.
        if (!this.viewableItems.equals(other.viewableItems)) return false;
        return this.transition.equals(other.transition);
    }

    public int hashCode() {
        // The result is the viewableItems hash times 31 plus the transition's hash; an empty list
        // contributes 1, which gives 31 plus that hash.
        return this.viewableItems.hashCode() * 31 + this.transition.hashCode();
    }

    public String toString() {
        return "GroupedSettingsModel(viewableItems=" + this.viewableItems + ", transition=" + this.transition + ")";
    }
}
