/*
 * Returns the shared CreativeCopyPredicateSerializer instance as the serializer for ButtonSpec.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializers {
    public final KSerializer<ButtonSpec> serializer() {
        return CreativeCopyPredicateSerializer.INSTANCE;
    }
}
