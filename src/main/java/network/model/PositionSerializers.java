package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same CreativeCopySerializer2 instance.
 */
public final class PositionSerializers {
    public final KSerializer<CreativeCopy2> serializer() {
        return CreativeCopySerializer2.INSTANCE;
    }
}
