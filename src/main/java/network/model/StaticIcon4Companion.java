package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIcon4Companion {

    public final KSerializer<StaticIcon4> serializer() {
        // Serves StaticIcon4 through StaticIconSerializer5, read from its INSTANCE field.
        return StaticIconSerializer5.INSTANCE;
    }
}
