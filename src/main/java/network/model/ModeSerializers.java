/*
 * Returns the shared WhenSerializer8 instance as the serializer for WhenNode3.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ModeSerializers {
    public final KSerializer<WhenNode3> serializer() {
        return WhenSerializer8.INSTANCE;
    }
}
