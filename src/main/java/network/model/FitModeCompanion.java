/*
 * Returns FitMode's serializer from the enum's lazy holder, building it on first call.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class FitModeCompanion {
    public final KSerializer<FitMode> serializer() {
        return (KSerializer<FitMode>) ((Lazy<?>) FitMode.serializerLazy).getValue();
    }
}
