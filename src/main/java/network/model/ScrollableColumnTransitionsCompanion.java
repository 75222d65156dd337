/*
 * Delegates to ScrollableColumnTransitions.Companion.serializer() and returns whatever serializer
 * that call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnTransitionsCompanion {
    public final KSerializer<ScrollableColumnTransitions> serializer() {
        // call.
        return ScrollableColumnTransitions.Companion.serializer();
    }
}
