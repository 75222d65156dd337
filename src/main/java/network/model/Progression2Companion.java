package network.model;

import kotlinx.serialization.KSerializer;

public final class Progression2Companion {
    public final KSerializer<Progression2> serializer() {
        // Returns the static Progression2 serializer; repeated calls give one object.
        return Progression2Serializer.INSTANCE;
    }
}
