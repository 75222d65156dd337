/*
 * Returns the shared StaticLinkTransitionsSerializer instance as the serializer for
 * StaticLinkTransitions.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SizeSerializers {
    public final KSerializer<StaticLinkTransitions> serializer() {
        return StaticLinkTransitionsSerializer.INSTANCE;
    }
}
