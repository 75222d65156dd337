/*
 * Supplies the SKUOperation serializer through SKUOperation's own Companion object.
 */
package app.sku.model;

import kotlinx.serialization.KSerializer;

public final class SkuOperationCompanion {
    public final KSerializer<SKUOperation> serializer() {
        return SKUOperation.Companion.serializer();
    }
}
