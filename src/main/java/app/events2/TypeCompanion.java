/*
 * Exposes the shared ConfigureEventSerializer instance as the serializer for ConfigureEvent
 * objects.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class TypeCompanion {
    public final KSerializer<ConfigureEvent> serializer() {
        return ConfigureEventSerializer.INSTANCE;
    }
}
