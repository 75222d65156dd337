/*
 * Returns the shared BottomSheetTransitionsSerializer instance as the serializer for
 * BottomSheetTransitions.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BreakSerializers {
    public final KSerializer<BottomSheetTransitions> serializer() {
        return BottomSheetTransitionsSerializer.INSTANCE;
    }
}
