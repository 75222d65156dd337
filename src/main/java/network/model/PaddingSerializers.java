/*
 * Supplies the NetworkCreativeLink serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class PaddingSerializers {
    public final KSerializer<NetworkCreativeLink> serializer() {
        return NetworkCreativeLink.Companion.serializer();
    }
}
