/*
 * Supplies the CloseButton5 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BoxSerializers {
    public final KSerializer<CloseButton5> serializer() {
        return CloseButton5.Companion.serializer();
    }
}
