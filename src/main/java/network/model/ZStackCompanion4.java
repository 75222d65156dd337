/*
 * Delegates to ZStack8.Companion.serializer() to supply the ZStack8 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion4 {
    public final KSerializer<ZStack8> serializer() {
        return ZStack8.Companion.serializer();
    }
}
