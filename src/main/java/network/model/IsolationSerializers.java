package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one ProgressionSerializer instance.
 */
public final class IsolationSerializers {
    public final KSerializer<Progression> serializer() {
        return ProgressionSerializer.instance;
    }
}
