/*
 * Delegates to ScrollableRowElements.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowElementsCompanion {
    public final KSerializer<ScrollableRowElements> serializer() {
        return ScrollableRowElements.Companion.serializer();
    }
}
