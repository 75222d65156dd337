/*
 * Delegates to ThemeColor.Companion.serializer() to supply the ThemeColor serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ThemeColorCompanion {
    public final KSerializer<ThemeColor> serializer() {
        return ThemeColor.Companion.serializer();
    }
}
