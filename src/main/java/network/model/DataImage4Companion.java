/*
 * Returns DataImage4Serializer.INSTANCE as the KSerializer for DataImage4 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImage4Companion {
    public final KSerializer<DataImage4> serializer() {
        return DataImage4Serializer.INSTANCE;
    }
}
