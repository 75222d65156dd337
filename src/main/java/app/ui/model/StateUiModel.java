/*
 * TextContent value wrapping one int state. Two values are equal when their states match, and the
 * state is hashed through HashUtils.enumHash.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;

public final class StateUiModel implements TextContent {
    public final int state;

    public StateUiModel(int state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StateUiModel)) return false;
        StateUiModel other = (StateUiModel) o;
        return state == other.state;
    }

    @Override
    public int hashCode() {
        return HashUtils.enumHash(state);
    }

    @Override
    public String toString() {
        // Only state 1 prints as OFFER_POSITION; any other value, such as 0 or 2, prints the word
        // null.
        return new StringBuilder("State(state=").append(state != 1 ? "null" : "OFFER_POSITION").append(")").toString();
    }
}
