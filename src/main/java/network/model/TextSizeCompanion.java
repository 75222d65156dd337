package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class TextSizeCompanion {
    public final KSerializer<Action2> serializer() {
        // Reads Action2's lazy serializer, so the cast relies on its stored type.
        return (KSerializer) ((Lazy) Action2.serializerLazy).getValue();
    }
}
