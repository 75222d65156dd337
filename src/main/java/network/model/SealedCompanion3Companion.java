/*
 * Serves the SealedCompanion3 serializer by reading its serializerLazy field and casting through
 * Lazy to KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SealedCompanion3Companion {
    public final KSerializer<SealedCompanion3> serializer() {
        return (KSerializer) ((Lazy) SealedCompanion3.serializerLazy).getValue();
    }
}
