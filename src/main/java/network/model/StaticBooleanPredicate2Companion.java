package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticBooleanPredicate2Companion {
    public final KSerializer<StaticBooleanPredicate2> serializer() {
        // Returns the shared serializer for StaticBooleanPredicate2 from its static field.
        return StaticBooleanSerializer2.INSTANCE;
    }
}
