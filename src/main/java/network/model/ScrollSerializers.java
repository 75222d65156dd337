/*
 * Supplies the ZStack4 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollSerializers {
    public final KSerializer<ZStack4> serializer() {
        return ZStack4.Companion.serializer();
    }
}
