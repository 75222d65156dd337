/*
 * Returns the shared StaticImageSerializer9 instance as the serializer for StaticImage8.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ClipSerializers {
    public final KSerializer<StaticImage8> serializer() {
        return StaticImageSerializer9.INSTANCE;
    }
}
