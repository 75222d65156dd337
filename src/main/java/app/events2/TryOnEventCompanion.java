/*
 * Exposes the shared TryOnEventSerializer instance as the serializer for TryOnEvent objects.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class TryOnEventCompanion {
    public final KSerializer<TryOnEvent> serializer() {
        return TryOnEventSerializer.INSTANCE;
    }
}
