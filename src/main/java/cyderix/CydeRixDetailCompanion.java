package cyderix;

import kotlinx.serialization.KSerializer;

public final class CydeRixDetailCompanion {
    /**
     * Returns the single shared CydeRixDetailSerializer instance.
     */
    public final KSerializer<CydeRixDetail> serializer() {
        return CydeRixDetailSerializer.INSTANCE;
    }
}
