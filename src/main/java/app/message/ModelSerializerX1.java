/*
 * Returns the single ConfigResponseSerializer instance for ConfigResponse values.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerX1 {
    public final KSerializer<ConfigResponse> serializer() {
        return ConfigResponseSerializer.INSTANCE;
    }
}
