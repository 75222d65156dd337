/*
 * Returns StaticLink's serializer by delegating to StaticLink's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkCompanion2 {

    public final KSerializer<StaticLink> serializer() {
        return StaticLink.Companion.serializer();
    }
}
