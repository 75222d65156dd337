package network.model;

import kotlinx.serialization.KSerializer;

public final class BackgroundImageCompanion {
    public final KSerializer<BackgroundImage> serializer() {
        // Returns the static BackgroundImage serializer; callers share one instance.
        return BackgroundImageSerializer.INSTANCE;
    }
}
