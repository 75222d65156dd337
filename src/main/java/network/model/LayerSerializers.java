package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same CreativeResponseSerializer3 instance.
 */
public final class LayerSerializers {
    public final KSerializer<CreativeResponse3> serializer() {
        return CreativeResponseSerializer3.INSTANCE;
    }
}
