/*
 * Serves the ContentFit serializer by reading serializerLazy and casting that Object field through
 * Lazy to KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ContentFitCompanion {
    public final KSerializer<ContentFit> serializer() {
        return (KSerializer) ((Lazy) ContentFit.serializerLazy).getValue();
    }
}
