/*
 * Returns Fill's serializer by unwrapping the lazily initialized holder declared on Fill.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class FillCompanion {

    public final KSerializer<Fill> serializer() {
        return (KSerializer<Fill>) ((Lazy<?>) Fill.serializerLazy).getValue();
    }
}
