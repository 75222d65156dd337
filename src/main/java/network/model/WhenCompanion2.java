package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion2 {
    /**
     * Serves When3; When2Companion serves When2 and WhenModelCompanion serves WhenModel2.
     */
    public final KSerializer<When3> serializer() {
        return When3.Companion.serializer();
    }
}
