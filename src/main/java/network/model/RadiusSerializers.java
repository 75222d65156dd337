/*
 * Returns the shared StaticIconSerializer8 instance as the serializer for StaticIconElement.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RadiusSerializers {
    public final KSerializer<StaticIconElement> serializer() {
        return StaticIconSerializer8.INSTANCE;
    }
}
