/*
 * Returns CloseButton3's serializer by delegating to CloseButton3's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonCompanion {

    public final KSerializer<CloseButton3> serializer() {
        return CloseButton3.Companion.serializer();
    }
}
