/*
 * Returns the SkuOperationStatus serializer by delegating to the SkuOperationStatus Companion
 * object.
 */
package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class SkuOperationStatusCompanion {
    public final KSerializer<SkuOperationStatus> serializer() {
        return SkuOperationStatus.Companion.serializer();
    }
}
