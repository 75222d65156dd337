/*
 * Returns PercentageSize's serializer, the PercentageSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class PercentageSizeCompanion {
    public final KSerializer<PercentageSize> serializer() {
        return PercentageSerializer.INSTANCE;
    }
}
