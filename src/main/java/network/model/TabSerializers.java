package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single DarkModeSerializer2 instance.
 */
public final class TabSerializers {
    public final KSerializer<DarkMode2> serializer() {
        return DarkModeSerializer2.INSTANCE;
    }
}
