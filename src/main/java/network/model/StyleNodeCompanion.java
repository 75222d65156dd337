package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class StyleNodeCompanion {

    /**
     * serializerLazy is typed Object, so it is cast to Lazy before being read.
     */
    public final KSerializer<StyleNode> serializer() {
        return (KSerializer<StyleNode>) ((Lazy<?>) StyleNode.serializerLazy).getValue();
    }
}
