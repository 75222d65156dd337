/*
 * Returns the shared FixedSerializer2 instance as the serializer for FixedLength.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FixedLengthCompanion {
    public final KSerializer<FixedLength> serializer() {
        return FixedSerializer2.INSTANCE;
    }
}
