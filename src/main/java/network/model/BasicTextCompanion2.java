package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextCompanion2 {

    /**
     * Serves BasicTextNode via BasicTextSerializer3; BasicText2Companion serves BasicText2.
     */
    public final KSerializer<BasicTextNode> serializer() {
        return BasicTextSerializer3.INSTANCE;
    }
}
