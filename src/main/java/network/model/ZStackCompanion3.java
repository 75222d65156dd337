package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion3 {
    /**
     * Returns the static ZStack7 serializer; repeated calls share one instance.
     */
    public final KSerializer<ZStack7> serializer() {
        return ZStackSerializer8.INSTANCE;
    }
}
