/*
 * Returns DataImageElements' serializer, the DataImageElementsSerializer singleton read from its
 * INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageElementsCompanion {

    public final KSerializer<DataImageElements> serializer() {
        return DataImageElementsSerializer.INSTANCE;
    }
}
