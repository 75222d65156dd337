package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single StaticIconSerializer9 instance.
 */
public final class CaptionSerializers {
    public final KSerializer<StaticIcon6> serializer() {
        return StaticIconSerializer9.INSTANCE;
    }
}
