/*
 * Returns the FontWeight serializer by forcing FontWeight.serializerLazy, after casting the stored
 * Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class FontWeightCompanion {
    public final KSerializer<FontWeight> serializer() {
        return (KSerializer) ((Lazy) FontWeight.serializerLazy).getValue();
    }
}
