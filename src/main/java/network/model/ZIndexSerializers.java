package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single ProgressIndicatorSerializer4 instance.
 */
public final class ZIndexSerializers {
    public final KSerializer<ProgressIndicatorWrapper> serializer() {
        return ProgressIndicatorSerializer4.INSTANCE;
    }
}
