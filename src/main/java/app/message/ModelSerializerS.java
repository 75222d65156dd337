/*
 * Returns Rotation.INSTANCE as the serializer for RotationData values.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerS {
    public final KSerializer<RotationData> serializer() {
        return Rotation.INSTANCE;
    }
}
