package network.model;

import kotlinx.serialization.KSerializer;

public final class RichText8Companion {
    public final KSerializer<RichText8> serializer() {
        // Returns the shared RichText8 serializer; the same object every call.
        return RichTextSerializer8.INSTANCE;
    }
}
