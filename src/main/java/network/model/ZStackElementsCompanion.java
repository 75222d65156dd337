/*
 * Returns ZStackElementsSerializer.INSTANCE as the KSerializer for ZStackElements values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackElementsCompanion {
    public final KSerializer<ZStackElements> serializer() {
        return ZStackElementsSerializer.INSTANCE;
    }
}
