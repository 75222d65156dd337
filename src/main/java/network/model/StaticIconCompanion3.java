/*
 * Returns StaticIcon3's serializer, the StaticIconSerializer4 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion3 {

    public final KSerializer<StaticIcon3> serializer() {
        return StaticIconSerializer4.INSTANCE;
    }
}
