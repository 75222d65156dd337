/*
 * Supplies the StaticImage7 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OpacitySerializers {
    public final KSerializer<StaticImage7> serializer() {
        return StaticImage7.Companion.serializer();
    }
}
