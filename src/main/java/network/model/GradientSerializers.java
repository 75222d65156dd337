/*
 * Supplies the CloseButton4 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GradientSerializers {
    public final KSerializer<CloseButton4> serializer() {
        return CloseButton4.Companion.serializer();
    }
}
