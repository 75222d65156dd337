/*
 * Returns the shared PositionSerializer instance as the serializer for TextNode.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DecorationSerializers {
    public final KSerializer<TextNode> serializer() {
        return PositionSerializer.INSTANCE;
    }
}
