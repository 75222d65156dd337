package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns WhenTransitionSerializer.INSTANCE as the KSerializer for WhenTransition values.
 */
public final class WhenTransitionCompanion {
    public final KSerializer<WhenTransition> serializer() {
        return WhenTransitionSerializer.INSTANCE;
    }
}
