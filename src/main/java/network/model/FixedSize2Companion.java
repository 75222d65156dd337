/*
 * Returns FixedSerializer3.INSTANCE, the same serializer FixedSize2 uses for its missing-field
 * descriptor.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FixedSize2Companion {
    public final KSerializer<FixedSize2> serializer() {
        return FixedSerializer3.INSTANCE;
    }
}
