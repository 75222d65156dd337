/*
 * Returns PaddingSpecSerializer.INSTANCE as the KSerializer for PaddingSpec values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class PaddingSpecCompanion {
    public final KSerializer<PaddingSpec> serializer() {
        return PaddingSpecSerializer.INSTANCE;
    }
}
