package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class SkuOperationCompanion {
    /**
     * Returns the SkuOperationSerializer singleton, which is created once at class load.
     */
    public final KSerializer<SKUOperation> serializer() {
        return SkuOperationSerializer.INSTANCE;
    }
}
