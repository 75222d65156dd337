package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one CustomStateSerializer instance.
 */
public final class QuerySerializers {
    public final KSerializer<CustomState2> serializer() {
        return CustomStateSerializer.INSTANCE;
    }
}
