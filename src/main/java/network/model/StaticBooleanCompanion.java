/*
 * Returns StaticBooleanSerializer.INSTANCE as the KSerializer for StaticBoolean values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticBooleanCompanion {
    public final KSerializer<StaticBoolean> serializer() {
        return StaticBooleanSerializer.INSTANCE;
    }
}
