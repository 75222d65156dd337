/*
 * Returns AlignmentSubset's serializer by unwrapping the enum's lazy holder, which builds it on
 * first call.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class AlignmentSubsetCompanion {

    public final KSerializer<AlignmentSubset> serializer() {
        return (KSerializer<AlignmentSubset>) ((Lazy<?>) AlignmentSubset.serializerLazy).getValue();
    }
}
