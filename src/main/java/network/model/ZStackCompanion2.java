/*
 * Returns ZStack3's serializer by delegating to ZStack3's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion2 {

    public final KSerializer<ZStack3> serializer() {
        return ZStack3.Companion.serializer();
    }
}
