/*
 * Hands out the single shared serializer for AnalyticCompletedEvent through its serializer method.
 */
package analytics.model;

import kotlinx.serialization.KSerializer;

public final class AnalyticCompletedEventCompanion {

    public final KSerializer<AnalyticCompletedEvent> serializer() {
        return AnalyticCompletedEventSerializer.INSTANCE;
    }
}
