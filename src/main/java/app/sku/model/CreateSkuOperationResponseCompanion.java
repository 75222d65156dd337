package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class CreateSkuOperationResponseCompanion {
    /**
     * Returns the CreateSkuOperationResponseSerializer singleton, which is created once at class
     * load.
     */
    public final KSerializer<CreateSKUOperationResponse> serializer() {
        return CreateSkuOperationResponseSerializer.INSTANCE;
    }
}
