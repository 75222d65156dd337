/*
 * Returns FadeOutSerializer.INSTANCE as the KSerializer for FadeOut values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeOutCompanion {
    public final KSerializer<FadeOut> serializer() {
        return FadeOutSerializer.INSTANCE;
    }
}
