/*
 * Returns the shared StaticImageSerializer6 instance as the serializer for StaticImage6.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class MarginSerializers {
    public final KSerializer<StaticImage6> serializer() {
        return StaticImageSerializer6.INSTANCE;
    }
}
