/*
 * Supplies the CreativeNode serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColorStopSerializers {
    public final KSerializer<CreativeNode> serializer() {
        return CreativeNode.Companion.serializer();
    }
}
