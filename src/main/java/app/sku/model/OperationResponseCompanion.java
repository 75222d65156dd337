package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class OperationResponseCompanion {
    /**
     * Returns the shared OperationResponseSerializer instance, not a new one.
     */
    public final KSerializer<CreateSKUOperationRequest> serializer() {
        return OperationResponseSerializer.INSTANCE;
    }
}
