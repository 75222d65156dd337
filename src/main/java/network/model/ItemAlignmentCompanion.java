/*
 * Returns ItemAlignment's serializer from the enum's lazy holder, building it on the first call.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ItemAlignmentCompanion {

    public final KSerializer<ItemAlignment> serializer() {
        return (KSerializer<ItemAlignment>) ((Lazy<?>) ItemAlignment.serializerLazy).getValue();
    }
}
