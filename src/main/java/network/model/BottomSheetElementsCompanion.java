/*
 * Returns BottomSheetElements' serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BottomSheetElementsCompanion {

    public final KSerializer<BottomSheetElements> serializer() {
        return BottomSheetElements.Companion.serializer();
    }
}
