/*
 * Returns the shared BottomSheetSerializer2 instance as the serializer for BottomSheetNode.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ImageSerializers {
    public final KSerializer<BottomSheetNode> serializer() {
        return BottomSheetSerializer2.INSTANCE;
    }
}
