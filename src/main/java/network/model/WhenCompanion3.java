package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion3 {
    /**
     * Returns the static serializer for When5; callers share one instance.
     */
    public final KSerializer<When5> serializer() {
        return WhenSerializer9.INSTANCE;
    }
}
