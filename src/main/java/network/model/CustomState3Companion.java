/*
 * Returns CustomStateSerializer2.INSTANCE as the KSerializer for CustomState3 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CustomState3Companion {
    public final KSerializer<CustomState3> serializer() {
        return CustomStateSerializer2.INSTANCE;
    }
}
