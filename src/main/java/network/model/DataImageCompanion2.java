package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageCompanion2 {
    /**
     * Returns the static serializer for DataImage3; no per-call allocation.
     */
    public final KSerializer<DataImage3> serializer() {
        return DataImageSerializer4.INSTANCE;
    }
}
