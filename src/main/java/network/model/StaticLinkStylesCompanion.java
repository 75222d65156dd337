package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticLinkStylesCompanion {

    /**
     * Callers get StaticLinkStyles' serializer from its static INSTANCE field.
     */
    public final KSerializer<StaticLinkStyles> serializer() {
        return StaticLinkStylesSerializer.INSTANCE;
    }
}
