package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticBooleanCompanion2 {
    public final KSerializer<StaticBooleanBody> serializer() {
        // Returns the static serializer for StaticBooleanBody held in a static field.
        return StaticBooleanSerializer3.instance;
    }
}
