/*
 * Returns DataIconSerializer5.INSTANCE as the KSerializer for DataIcon5 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIcon5Companion {
    public final KSerializer<DataIcon5> serializer() {
        return DataIconSerializer5.INSTANCE;
    }
}
