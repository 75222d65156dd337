/*
 * Returns StaticIconNode's serializer by delegating to StaticIconNode's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion2 {

    public final KSerializer<StaticIconNode> serializer() {
        return StaticIconNode.Companion.serializer();
    }
}
