package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponse4Companion {
    /**
     * Returns the shared serializer for CreativeResponse4; repeated calls give one object.
     */
    public final KSerializer<CreativeResponse4> serializer() {
        return CreativeResponseSerializer4.INSTANCE;
    }
}
