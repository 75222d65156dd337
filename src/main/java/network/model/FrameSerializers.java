/*
 * Returns the shared RowTransitionsSerializer instance as the serializer for RowTransitions.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FrameSerializers {
    public final KSerializer<RowTransitions> serializer() {
        return RowTransitionsSerializer.INSTANCE;
    }
}
