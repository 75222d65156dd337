/*
 * Returns the shared BreakpointSerializer3 instance as the serializer for Breakpoint3.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class MaskSerializers {
    public final KSerializer<Breakpoint3> serializer() {
        return BreakpointSerializer3.INSTANCE;
    }
}
