/*
 * Delegates to StaticIconNode2.Companion.serializer() and returns whatever serializer that call
 * yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconNode2Companion {
    public final KSerializer<StaticIconNode2> serializer() {
        return StaticIconNode2.Companion.serializer();
    }
}
