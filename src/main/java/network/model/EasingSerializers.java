/*
 * Returns the shared DistributionTransitionsSerializer instance as the serializer for
 * OneByOneDistributionTransitions.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class EasingSerializers {
    public final KSerializer<OneByOneDistributionTransitions> serializer() {
        return DistributionTransitionsSerializer.INSTANCE;
    }
}
