/*
 * Returns StaticIconElementsSerializer.INSTANCE as the KSerializer for ComponentGroup values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ComponentGroupCompanion {
    public final KSerializer<ComponentGroup> serializer() {
        return StaticIconElementsSerializer.INSTANCE;
    }
}
