/*
 * Immutable int duration with value equality; as a separate type from FadeInTransition, it never
 * equals one, even when the durations match.
 */
package rokt.model.style;

import app.viewmodel.Strings;

public final class FadeOutTransition {
    public final int duration;

    public FadeOutTransition(int duration) {
        this.duration = duration;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FadeOutTransition)) return false;
        FadeOutTransition other = (FadeOutTransition)o;
        return this.duration == other.duration;
    }

    public int hashCode() {
        // The hash is the duration itself; for example, 250 gives 250.
        return Integer.hashCode(this.duration);
    }

    public String toString() {
        return Strings.appendAndBuild(new StringBuilder("FadeOutTransition(duration="), this.duration, ")");
    }
}
