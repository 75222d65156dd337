/*
 * Returns OverlaySerializer2.INSTANCE as the KSerializer for Overlay2 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Overlay2Companion {
    public final KSerializer<Overlay2> serializer() {
        return OverlaySerializer2.INSTANCE;
    }
}
