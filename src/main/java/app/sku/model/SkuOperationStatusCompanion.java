package app.sku.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SkuOperationStatusCompanion {
    public final KSerializer<SkuOperationStatus> serializer() {
        // The serializer is built on the first call and reused after that.
        return (KSerializer) ((Lazy) SkuOperationStatus.serializerLazy).getValue();
    }
}
