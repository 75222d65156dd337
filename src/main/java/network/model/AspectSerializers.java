package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared CreativeResponseElementsSerializer singleton.
 */
public final class AspectSerializers {
    public final KSerializer<CreativeResponseElements> serializer() {
        return CreativeResponseElementsSerializer.instance;
    }
}
