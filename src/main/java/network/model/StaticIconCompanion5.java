package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion5 {

    /**
     * Serves StaticIcon5 through StaticIconSerializer6; keep this pairing when renaming.
     */
    public final KSerializer<StaticIcon5> serializer() {
        return StaticIconSerializer6.INSTANCE;
    }
}
