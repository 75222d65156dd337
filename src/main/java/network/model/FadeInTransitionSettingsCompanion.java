/*
 * Returns FadeInTransitionSettings' serializer, the FadeInTransitionSettingsSerializer singleton
 * read from its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeInTransitionSettingsCompanion {

    public final KSerializer<FadeInTransitionSettings> serializer() {
        return FadeInTransitionSettingsSerializer.INSTANCE;
    }
}
