/*
 * Returns Breakpoint's serializer, the BreakpointSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BreakpointCompanion {

    public final KSerializer<Breakpoint> serializer() {
        return BreakpointSerializer.INSTANCE;
    }
}
