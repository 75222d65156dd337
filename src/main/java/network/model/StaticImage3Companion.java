/*
 * Returns StaticImage3's serializer, the StaticImageSerializer3 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImage3Companion {

    public final KSerializer<StaticImage3> serializer() {
        return StaticImageSerializer3.INSTANCE;
    }
}
