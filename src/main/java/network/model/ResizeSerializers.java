/*
 * Supplies the NetworkLayoutVariant serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ResizeSerializers {
    public final KSerializer<NetworkLayoutVariant> serializer() {
        return NetworkLayoutVariant.Companion.serializer();
    }
}
