/*
 * Returns the shared OneByOneDistributionStylesSerializer instance as the serializer for
 * OneByOneDistributionStyles.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OverflowSerializers {
    public final KSerializer<OneByOneDistributionStyles> serializer() {
        return OneByOneDistributionStylesSerializer.INSTANCE;
    }
}
