/*
 * Returns the shared WhenSerializer5 instance as the serializer for WhenNode.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FontSerializers {
    public final KSerializer<WhenNode> serializer() {
        return WhenSerializer5.INSTANCE;
    }
}
