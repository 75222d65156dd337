/*
 * Delegates to DataImage3.Companion.serializer() to supply the DataImage3 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageCompanion2 {
    public final KSerializer<DataImage3> serializer() {
        return DataImage3.Companion.serializer();
    }
}
