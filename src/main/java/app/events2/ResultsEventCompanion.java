/*
 * Exposes the single shared ResultsEventSerializer instance as the serializer for ResultsEvent
 * objects.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class ResultsEventCompanion {
    public final KSerializer<ResultsEvent> serializer() {
        return ResultsEventSerializer.INSTANCE;
    }
}
