/*
 * Reads the serializer built lazily in DimensionUnits.serializerLazy, the base class that FitSize
 * and FixedSize2 extend.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class DimensionUnitsCompanion {
    public final KSerializer<DimensionUnits> serializer() {
        return (KSerializer) ((Lazy) DimensionUnits.serializerLazy).getValue();
    }
}
