/*
 * Hands out the serializer for ConfigureSettings by delegating to that type's own companion
 * object.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class LazyTypeCompanion {
    public final KSerializer<ConfigureSettings> serializer() {
        return ConfigureSettings.Companion.serializer();
    }
}
