/*
 * Returns ProgressControl's serializer by delegating to ProgressControl's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressControlCompanion {
    public final KSerializer<ProgressControl> serializer() {
        return ProgressControl.Companion.serializer();
    }
}
