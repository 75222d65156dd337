package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticBooleanCompanion2 {
    public final KSerializer<StaticBooleanBody> serializer() {
        // Returns the serializer for StaticBooleanBody held by its serializer's companion.
        return StaticBooleanSerializer3.Companion.getInstance();
    }
}
