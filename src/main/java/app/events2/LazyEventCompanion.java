/*
 * Hands out the serializer for AnalyticsEvent2 by delegating to that type's own companion object.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class LazyEventCompanion {
    public final KSerializer<AnalyticsEvent2> serializer() {
        return AnalyticsEvent2.Companion.serializer();
    }
}
