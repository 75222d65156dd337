/*
 * Supplies the Breakpoint2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OffsetSerializers {
    public final KSerializer<Breakpoint2> serializer() {
        return Breakpoint2.Companion.serializer();
    }
}
