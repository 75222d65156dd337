/*
 * Supplies the StaticIcon6 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CaptionSerializers {
    public final KSerializer<StaticIcon6> serializer() {
        return StaticIcon6.Companion.serializer();
    }
}
