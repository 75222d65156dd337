/*
 * Returns ModelBase's serializer by delegating to ModelBase's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ModelBaseCompanion {
    public final KSerializer<ModelBase> serializer() {
        return ModelBase.Companion.serializer();
    }
}
