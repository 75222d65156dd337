package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion4 {
    public final KSerializer<When6> serializer() {
        // Returns the static serializer for When6; repeated calls give one object.
        return WhenSerializer10.INSTANCE;
    }
}
