/*
 * Returns StaticImage5's serializer, the StaticImageSerializer5 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageCompanion3 {

    public final KSerializer<StaticImage5> serializer() {
        return StaticImageSerializer5.INSTANCE;
    }
}
