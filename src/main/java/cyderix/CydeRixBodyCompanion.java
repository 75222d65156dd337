package cyderix;

import kotlinx.serialization.KSerializer;

public final class CydeRixBodyCompanion {
    /**
     * Returns the single shared CydeRixBodySerializer instance.
     */
    public final KSerializer<CydeRixBody> serializer() {
        return CydeRixBodySerializer.INSTANCE;
    }
}
