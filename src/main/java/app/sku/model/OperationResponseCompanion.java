/*
 * Returns the serializer for CreateSKUOperationRequest, taken from that request type's Companion
 * object.
 */
package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class OperationResponseCompanion {
    public final KSerializer<CreateSKUOperationRequest> serializer() {
        return CreateSKUOperationRequest.Companion.serializer();
    }
}
