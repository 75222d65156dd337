/*
 * Returns the shared ProgressControlStyleSerializer instance as the serializer for
 * ProgressControlStyle.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class IfSerializers {
    public final KSerializer<ProgressControlStyle> serializer() {
        return ProgressControlStyleSerializer.INSTANCE;
    }
}
