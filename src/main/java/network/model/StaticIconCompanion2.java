package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion2 {

    public final KSerializer<StaticIconNode> serializer() {
        // Serves StaticIconNode through StaticIconSerializer7 from its static INSTANCE field.
        return StaticIconSerializer7.INSTANCE;
    }
}
