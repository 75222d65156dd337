/*
 * Returns the shared BottomSheetWrapperStylesSerializer instance as the serializer for
 * BottomSheetWrapperStyles.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GapSerializers {
    public final KSerializer<BottomSheetWrapperStyles> serializer() {
        return BottomSheetWrapperStylesSerializer.INSTANCE;
    }
}
