/*
 * Returns DataImage2's serializer, the DataImageSerializer3 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageCompanion {
    public final KSerializer<DataImage2> serializer() {
        return DataImageSerializer3.INSTANCE;
    }
}
