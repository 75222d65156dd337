/*
 * Delegates to BackgroundImage.Companion.serializer() and returns whatever serializer that call
 * yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BackgroundImageCompanion {
    public final KSerializer<BackgroundImage> serializer() {
        return BackgroundImage.Companion.serializer();
    }
}
