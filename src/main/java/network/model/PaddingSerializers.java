package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single NetworkCreativeLinkSerializer instance.
 */
public final class PaddingSerializers {
    public final KSerializer<NetworkCreativeLink> serializer() {
        return NetworkCreativeLinkSerializer.INSTANCE;
    }
}
