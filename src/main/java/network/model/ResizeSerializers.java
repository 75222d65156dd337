package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one NetworkLayoutVariantSerializer instance.
 */
public final class ResizeSerializers {
    public final KSerializer<NetworkLayoutVariant> serializer() {
        return NetworkLayoutVariantSerializer.INSTANCE;
    }
}
