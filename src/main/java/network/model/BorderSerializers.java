/*
 * Supplies the ScrollableColumn5 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BorderSerializers {
    public final KSerializer<ScrollableColumn5> serializer() {
        return ScrollableColumn5.Companion.serializer();
    }
}
