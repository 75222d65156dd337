/*
 * Hands out the Postback serializer by delegating to Postback's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ElementSerializerCompanion {
    public final KSerializer<Postback> serializer() {
        return Postback.Companion.serializer();
    }
}
