package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ColumnCompanion2 {
    public final KSerializer<LayoutNode2> serializer() {
        // Reads LayoutNode2.lazySerializer; later calls reuse the value built the first time.
        return (KSerializer) ((Lazy) LayoutNode2.lazySerializer).getValue();
    }
}
