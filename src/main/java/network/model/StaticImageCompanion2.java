/*
 * Returns StaticImage4's serializer by delegating to StaticImage4's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageCompanion2 {

    public final KSerializer<StaticImage4> serializer() {
        return StaticImage4.Companion.serializer();
    }
}
