/*
 * Returns DataImageStyles' serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageStylesCompanion {
    public final KSerializer<DataImageStyles> serializer() {
        return DataImageStyles.Companion.serializer();
    }
}
