/*
 * Returns the shared SpacingStyleSerializer instance as the serializer for
 * SpacingStylingProperties.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class IterationSerializers {
    public final KSerializer<SpacingStylingProperties> serializer() {
        return SpacingStyleSerializer.INSTANCE;
    }
}
