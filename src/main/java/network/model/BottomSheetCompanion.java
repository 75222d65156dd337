/*
 * Returns BottomSheet's serializer, the BottomSheetSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BottomSheetCompanion {
    public final KSerializer<BottomSheet> serializer() {
        return BottomSheetSerializer.INSTANCE;
    }
}
