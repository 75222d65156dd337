package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ColorStopSerializers {
    public final KSerializer<CreativeNode> serializer() {
        // Reads CreativeNode's lazy serializer; the first call triggers its construction.
        return (KSerializer) ((Lazy) CreativeNode.serializerLazy).getValue();
    }
}
