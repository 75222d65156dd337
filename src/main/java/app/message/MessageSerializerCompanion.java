/*
 * Hands out the LocationRequest serializer by delegating to LocationRequest's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerCompanion {
    public final KSerializer<LocationRequest> serializer() {
        return LocationRequest.Companion.serializer();
    }
}
