/*
 * Returns StaticStringSerializer2.INSTANCE as the KSerializer for StaticString2 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticString2Companion {
    public final KSerializer<StaticString2> serializer() {
        return StaticStringSerializer2.INSTANCE;
    }
}
