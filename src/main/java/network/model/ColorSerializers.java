/*
 * Supplies the StaticLink3 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColorSerializers {
    public final KSerializer<StaticLink3> serializer() {
        return StaticLink3.Companion.serializer();
    }
}
