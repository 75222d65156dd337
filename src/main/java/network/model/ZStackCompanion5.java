/*
 * Returns ZStackSerializer10.INSTANCE as the KSerializer for ZStack9 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion5 {
    public final KSerializer<ZStack9> serializer() {
        return ZStackSerializer10.INSTANCE;
    }
}
