/*
 * Returns OverlaySerializer.INSTANCE as the KSerializer for Overlay values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OverlayCompanion {
    public final KSerializer<Overlay> serializer() {
        return OverlaySerializer.INSTANCE;
    }
}
