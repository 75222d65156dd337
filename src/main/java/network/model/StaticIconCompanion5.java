/*
 * Returns StaticIcon5's serializer by delegating to StaticIcon5's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion5 {

    public final KSerializer<StaticIcon5> serializer() {
        return StaticIcon5.Companion.serializer();
    }
}
