package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion2 {

    public final KSerializer<ZStack3> serializer() {
        // Serves ZStack3 via ZStackSerializer3; ZStackCompanion serves ZStack2 instead.
        return ZStackSerializer3.instance;
    }
}
