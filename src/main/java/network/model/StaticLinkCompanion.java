package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkCompanion {

    public final KSerializer<StaticLink2> serializer() {
        // Serves StaticLink2, whereas StaticLinkCompanion2 serves StaticLink; keep each pair
        // matched.
        return StaticLinkSerializer2.INSTANCE;
    }
}
