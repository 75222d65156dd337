package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextCompanion3 {

    public final KSerializer<RichText6> serializer() {
        // Serves RichText6 via RichTextSerializer6, despite this companion's suffix being 3.
        return RichTextSerializer6.INSTANCE;
    }
}
