package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkCompanion2 {

    /**
     * Serves StaticLink, while StaticLinkCompanion serves StaticLink2; keep each pair matched.
     */
    public final KSerializer<StaticLink> serializer() {
        return StaticLinkSerializer.INSTANCE;
    }
}
