/*
 * Returns ZStack2's serializer, the ZStackSerializer2 singleton read from its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStack2Companion {
    public final KSerializer<ZStack2> serializer() {
        return ZStackSerializer2.INSTANCE;
    }
}
