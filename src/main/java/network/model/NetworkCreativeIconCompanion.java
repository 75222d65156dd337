/*
 * Returns NetworkCreativeIcon's serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeIconCompanion {

    public final KSerializer<NetworkCreativeIcon> serializer() {
        return NetworkCreativeIcon.Companion.serializer();
    }
}
