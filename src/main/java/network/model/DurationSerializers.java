/*
 * Supplies the CloseButton6 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DurationSerializers {
    public final KSerializer<CloseButton6> serializer() {
        return CloseButton6.Companion.serializer();
    }
}
