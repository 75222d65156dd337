/*
 * Returns FixedSize's serializer, the FixedSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FixedSizeCompanion {
    public final KSerializer<FixedSize> serializer() {
        return FixedSerializer.INSTANCE;
    }
}
