package network.model;

import kotlinx.serialization.KSerializer;

public final class ThemeColorCompanion {
    /**
     * Returns the single static ThemeColor serializer; nothing is allocated here.
     */
    public final KSerializer<ThemeColor> serializer() {
        return ThemeColorSerializer.INSTANCE;
    }
}
