package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared StaticImageSerializer8 singleton.
 */
public final class OpacitySerializers {
    public final KSerializer<StaticImage7> serializer() {
        return StaticImageSerializer8.INSTANCE;
    }
}
