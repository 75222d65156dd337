/*
 * Returns the shared StaticLinkSerializer5 instance as the serializer for StaticLinkWrapper.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class JustifySerializers {
    public final KSerializer<StaticLinkWrapper> serializer() {
        return StaticLinkSerializer5.INSTANCE;
    }
}
