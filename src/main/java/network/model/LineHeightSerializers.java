/*
 * Returns the shared StaticImageSerializer7 instance as the serializer for StaticImageNode.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LineHeightSerializers {
    public final KSerializer<StaticImageNode> serializer() {
        return StaticImageSerializer7.INSTANCE;
    }
}
