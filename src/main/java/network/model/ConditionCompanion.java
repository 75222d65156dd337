package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ConditionCompanion {
    public final KSerializer<NodeBase> serializer() {
        // Reads NodeBase.lazySerializer; the first call triggers the serializer's construction.
        return (KSerializer) ((Lazy) NodeBase.lazySerializer).getValue();
    }
}
