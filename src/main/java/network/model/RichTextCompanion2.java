package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextCompanion2 {
    public final KSerializer<RichText5> serializer() {
        // Serves RichText5 via RichTextSerializer5, despite this companion's suffix being 2.
        return RichTextSerializer5.instance;
    }
}
