/*
 * Supplies the CreativeResponseElements serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AspectSerializers {
    public final KSerializer<CreativeResponseElements> serializer() {
        return CreativeResponseElements.Companion.serializer();
    }
}
