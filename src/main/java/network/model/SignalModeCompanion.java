/*
 * Returns SignalMode's serializer from the enum's lazy holder, building it on the first call.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SignalModeCompanion {

    public final KSerializer<SignalMode> serializer() {
        return (KSerializer<SignalMode>) ((Lazy<?>) SignalMode.serializerLazy).getValue();
    }
}
