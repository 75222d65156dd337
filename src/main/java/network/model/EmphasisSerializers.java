package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared DataIconSerializer4 singleton.
 */
public final class EmphasisSerializers {
    public final KSerializer<DataIcon4> serializer() {
        return DataIconSerializer4.INSTANCE;
    }
}
