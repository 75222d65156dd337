package network.model;

import kotlinx.serialization.KSerializer;

public final class BottomSheetElementsCompanion {

    /**
     * Callers get BottomSheetElements' serializer from its static INSTANCE field.
     */
    public final KSerializer<BottomSheetElements> serializer() {
        return BottomSheetElementsSerializer.INSTANCE;
    }
}
