/*
 * Supplies the WhenNode2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GlyphSerializers {
    public final KSerializer<WhenNode2> serializer() {
        return WhenNode2.Companion.serializer();
    }
}
