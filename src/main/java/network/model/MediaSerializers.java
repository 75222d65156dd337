/*
 * Supplies the StaticLink5 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class MediaSerializers {
    public final KSerializer<StaticLink5> serializer() {
        return StaticLink5.Companion.serializer();
    }
}
