/*
 * Supplies the CustomState2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class QuerySerializers {
    public final KSerializer<CustomState2> serializer() {
        return CustomState2.Companion.serializer();
    }
}
