/*
 * Returns ProgressIndicatorElementsSerializer.INSTANCE as the KSerializer for
 * ProgressIndicatorElements values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressIndicatorElementsCompanion {
    public final KSerializer<ProgressIndicatorElements> serializer() {
        return ProgressIndicatorElementsSerializer.INSTANCE;
    }
}
