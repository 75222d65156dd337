/*
 * Returns the HistoryEventName serializer by forwarding to
 * HistoryEventName.Companion.serializer().
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class HistoryEventNameCompanion {

    public final KSerializer<HistoryEventName> serializer() {
        return HistoryEventName.Companion.serializer();
    }
}
