package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextElementCompanion {
    public final KSerializer<BasicTextElement> serializer() {
        // Returns the shared BasicTextElement serializer; the same object every call.
        return BasicTextElementSerializer.INSTANCE;
    }
}
