/*
 * Returns CustomState's serializer by delegating to CustomState's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CustomStateCompanion {

    public final KSerializer<CustomState> serializer() {
        return CustomState.Companion.serializer();
    }
}
