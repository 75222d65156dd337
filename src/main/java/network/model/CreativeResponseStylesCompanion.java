package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponseStylesCompanion {
    public final KSerializer<CreativeResponseStyles> serializer() {
        // Returns the static CreativeResponseStyles serializer; one instance for all callers.
        return CreativeResponseStylesSerializer.instance;
    }
}
