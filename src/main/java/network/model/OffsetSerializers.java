package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same BreakpointSerializer2 instance.
 */
public final class OffsetSerializers {
    public final KSerializer<Breakpoint2> serializer() {
        return BreakpointSerializer2.INSTANCE;
    }
}
