package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeOutTransitionSettingsCompanion {

    /**
     * This serializer exposes a lowercase instance field, not INSTANCE as many others do.
     */
    public final KSerializer<FadeOutTransitionSettings> serializer() {
        return FadeOutTransitionSettingsSerializer.instance;
    }
}
