/*
 * Returns the Comparison serializer by forcing Comparison.serializerLazy, after casting the stored
 * Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ComparisonCompanion {
    public final KSerializer<Comparison> serializer() {
        return (KSerializer) ((Lazy) Comparison.serializerLazy).getValue();
    }
}
