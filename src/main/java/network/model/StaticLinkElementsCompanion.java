/*
 * Returns StaticLinkElements' serializer, the StaticLinkElementsSerializer singleton read from its
 * INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkElementsCompanion {

    public final KSerializer<StaticLinkElements> serializer() {
        return StaticLinkElementsSerializer.INSTANCE;
    }
}
