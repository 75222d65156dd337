/*
 * Supplies the StaticLink4 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FlexSerializers {
    public final KSerializer<StaticLink4> serializer() {
        return StaticLink4.Companion.serializer();
    }
}
