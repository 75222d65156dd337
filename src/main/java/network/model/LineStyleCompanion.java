/*
 * Returns LineStyle's serializer from the enum's lazy holder, building it on the first call.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LineStyleCompanion {

    public final KSerializer<LineStyle> serializer() {
        return (KSerializer<LineStyle>) ((Lazy<?>) LineStyle.serializerLazy).getValue();
    }
}
