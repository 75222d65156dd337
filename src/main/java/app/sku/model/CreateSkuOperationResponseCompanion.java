/*
 * Returns the CreateSKUOperationResponse serializer by delegating to that type's own Companion
 * object.
 */
package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class CreateSkuOperationResponseCompanion {
    public final KSerializer<CreateSKUOperationResponse> serializer() {
        return CreateSKUOperationResponse.Companion.serializer();
    }
}
