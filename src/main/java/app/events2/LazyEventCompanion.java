package app.events2;

import kotlinx.serialization.KSerializer;

public final class LazyEventCompanion {
    public final KSerializer<AnalyticsEvent2> serializer() {
        // Returns the serializer held in AnalyticsEvent2.cachedSerializer, cast to the declared
        // type.
        return (KSerializer) ((yi.i) AnalyticsEvent2.cachedSerializer).getValue();
    }
}
