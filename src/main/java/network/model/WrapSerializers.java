/*
 * Returns the shared ZStackSerializer4 instance as the serializer for ZStackWrapper.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class WrapSerializers {
    public final KSerializer<ZStackWrapper> serializer() {
        return ZStackSerializer4.INSTANCE;
    }
}
