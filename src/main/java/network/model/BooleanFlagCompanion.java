/*
 * Returns BooleanFlag's serializer from the enum's lazy holder, building it on the first call.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class BooleanFlagCompanion {
    public final KSerializer<BooleanFlag> serializer() {
        return (KSerializer<BooleanFlag>) ((Lazy<?>) BooleanFlag.serializerLazy).getValue();
    }
}
