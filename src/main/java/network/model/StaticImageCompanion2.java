package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageCompanion2 {

    public final KSerializer<StaticImage4> serializer() {
        // Serves StaticImage4 via StaticImageSerializer4, read from a lowercase instance field.
        return StaticImageSerializer4.instance;
    }
}
