/*
 * Returns the shared ZStackSerializer6 instance as the serializer for ZStack5.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LinkSerializers {
    public final KSerializer<ZStack5> serializer() {
        return ZStackSerializer6.INSTANCE;
    }
}
