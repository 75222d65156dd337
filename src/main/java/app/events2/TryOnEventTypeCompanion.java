package app.events2;

import kotlinx.serialization.KSerializer;

public final class TryOnEventTypeCompanion {
    public final KSerializer<TryOnEventType> serializer() {
        // Returns the serializer held in TryOnEventType.cachedSerializer, cast to the declared
        // type.
        return (KSerializer) ((yi.i) TryOnEventType.cachedSerializer).getValue();
    }
}
