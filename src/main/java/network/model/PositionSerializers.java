/*
 * Supplies the CreativeCopy2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class PositionSerializers {
    public final KSerializer<CreativeCopy2> serializer() {
        return CreativeCopy2.Companion.serializer();
    }
}
