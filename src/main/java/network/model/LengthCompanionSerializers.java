/*
 * Returns the shared FitSerializer instance as the serializer for FitLength.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LengthCompanionSerializers {
    public final KSerializer<FitLength> serializer() {
        return FitSerializer.INSTANCE;
    }
}
