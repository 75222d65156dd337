/*
 * Returns ZStackNode's serializer, the ZStackNodeSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackNodeCompanion {

    public final KSerializer<ZStackNode> serializer() {
        return ZStackNodeSerializer.INSTANCE;
    }
}
