/*
 * Forwards to the LocationContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerS0 {
    public final KSerializer<LocationContent> serializer() {
        return LocationContent.Companion.serializer();
    }
}
