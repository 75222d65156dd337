/*
 * Serves the Alignment serializer by reading serializerLazy, casting that Object field through
 * Lazy to KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class AlignmentCompanion {
    public final KSerializer<Alignment> serializer() {
        return (KSerializer) ((Lazy) Alignment.serializerLazy).getValue();
    }
}
