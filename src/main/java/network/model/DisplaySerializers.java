/*
 * Returns the shared BottomSheetStylesSerializer instance as the serializer for BottomSheetStyles.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DisplaySerializers {
    public final KSerializer<BottomSheetStyles> serializer() {
        return BottomSheetStylesSerializer.INSTANCE;
    }
}
