/*
 * Returns ZStackSerializer7.INSTANCE as the KSerializer for ZStack6 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStack6Companion {
    public final KSerializer<ZStack6> serializer() {
        return ZStackSerializer7.INSTANCE;
    }
}
