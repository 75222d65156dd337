/*
 * Immutable holder of an int duration, with equality and hashing by that value.
 */
package rokt.model.style;

import app.viewmodel.Strings;

public final class FadeInTransition {
    public final int duration;

    public FadeInTransition(int duration) {
        this.duration = duration;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FadeInTransition)) return false;
        FadeInTransition other = (FadeInTransition)o;
        return this.duration == other.duration;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so a duration of 300 hashes to 300.
        return Integer.hashCode(this.duration);
    }

    public String toString() {
        return Strings.appendAndBuild(new StringBuilder("FadeInTransition(duration="), this.duration, ")");
    }
}
