/*
 * Hands out the serializer for TryOnEventType by delegating to that type's own companion object.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class TryOnEventTypeCompanion {
    public final KSerializer<TryOnEventType> serializer() {
        return TryOnEventType.Companion.serializer();
    }
}
