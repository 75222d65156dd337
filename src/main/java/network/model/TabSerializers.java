/*
 * Supplies the DarkMode2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class TabSerializers {
    public final KSerializer<DarkMode2> serializer() {
        return DarkMode2.Companion.serializer();
    }
}
