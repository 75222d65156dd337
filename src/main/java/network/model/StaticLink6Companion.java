/*
 * Returns StaticLinkSerializer7.INSTANCE as the KSerializer for StaticLink6 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLink6Companion {
    public final KSerializer<StaticLink6> serializer() {
        return StaticLinkSerializer7.INSTANCE;
    }
}
