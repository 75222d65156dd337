package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponseTransitionsCompanion {
    public final KSerializer<CreativeResponseTransitions> serializer() {
        // Returns the shared CreativeResponseTransitions serializer held in a static field.
        return CreativeResponseTransitionsSerializer.instance;
    }
}
