/*
 * Returns the shared WhenSerializer7 instance as the serializer for When4.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class UserSelectSerializers {
    public final KSerializer<When4> serializer() {
        return WhenSerializer7.INSTANCE;
    }
}
