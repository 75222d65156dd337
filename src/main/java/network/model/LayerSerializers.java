/*
 * Supplies the CreativeResponse3 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LayerSerializers {
    public final KSerializer<CreativeResponse3> serializer() {
        return CreativeResponse3.Companion.serializer();
    }
}
