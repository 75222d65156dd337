/*
 * Returns LayoutType's serializer by forcing the lazy value stored in serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LayoutTypeCompanion {
    public final KSerializer<LayoutType> serializer() {
        return (KSerializer) ((Lazy) LayoutType.serializerLazy).getValue();
    }
}
