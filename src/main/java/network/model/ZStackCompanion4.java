package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion4 {
    public final KSerializer<ZStack8> serializer() {
        // Returns the shared ZStack8 serializer held in a static field.
        return ZStackSerializer9.INSTANCE;
    }
}
