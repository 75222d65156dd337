/*
 * Returns OverlayTransitions' serializer, the OverlayTransitionsSerializer singleton read from its
 * INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OverlayTransitionsCompanion {
    public final KSerializer<OverlayTransitions> serializer() {
        return OverlayTransitionsSerializer.INSTANCE;
    }
}
