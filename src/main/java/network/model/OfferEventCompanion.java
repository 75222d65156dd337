/*
 * Serves the OfferEvent serializer by reading serializerLazy and casting that Object field through
 * Lazy to KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class OfferEventCompanion {
    public final KSerializer<OfferEvent> serializer() {
        return (KSerializer) ((Lazy) OfferEvent.serializerLazy).getValue();
    }
}
