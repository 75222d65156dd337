/*
 * Delegates to ZStack7.Companion.serializer() to supply the ZStack7 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion3 {
    public final KSerializer<ZStack7> serializer() {
        return ZStack7.Companion.serializer();
    }
}
