/*
 * Hands out the Link serializer by delegating to Link's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ComponentSerializerCompanion {
    public final KSerializer<Link> serializer() {
        return Link.Companion.serializer();
    }
}
