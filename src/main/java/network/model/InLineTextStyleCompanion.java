package network.model;

import kotlinx.serialization.KSerializer;

public final class InLineTextStyleCompanion {
    public final KSerializer<InLineTextStyle> serializer() {
        // Returns the static InLineTextStyle serializer from its static field.
        return InLineTextStyleSerializer.instance;
    }
}
