/*
 * Returns FadeOutTransitionSettings' serializer, the FadeOutTransitionSettingsSerializer singleton
 * read from its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeOutTransitionSettingsCompanion {

    public final KSerializer<FadeOutTransitionSettings> serializer() {
        return FadeOutTransitionSettingsSerializer.INSTANCE;
    }
}
