/*
 * Returns StaticImageUrl's serializer, the StaticImageUrlSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageUrlCompanion {

    public final KSerializer<StaticImageUrl> serializer() {
        return StaticImageUrlSerializer.INSTANCE;
    }
}
