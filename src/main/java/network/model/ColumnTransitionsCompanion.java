package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnTransitionsCompanion {

    /**
     * ColumnTransitions' serializer comes from StyleEntryKeys, not a same-named serializer class.
     */
    public final KSerializer<ColumnTransitions> serializer() {
        return StyleEntryKeys.INSTANCE;
    }
}
