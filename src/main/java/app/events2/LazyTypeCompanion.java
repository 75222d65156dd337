package app.events2;

import kotlinx.serialization.KSerializer;

public final class LazyTypeCompanion {
    public final KSerializer<ConfigureSettings> serializer() {
        // Returns the serializer held in ConfigureSettings.cachedSerializer, cast to the declared
        // type.
        return (KSerializer) ((yi.i) ConfigureSettings.cachedSerializer).getValue();
    }
}
