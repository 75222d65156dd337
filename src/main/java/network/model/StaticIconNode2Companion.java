package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconNode2Companion {
    public final KSerializer<StaticIconNode2> serializer() {
        // Returns the static StaticIconNode2 serializer; the same object every call.
        return StaticIconSerializer10.INSTANCE;
    }
}
