/*
 * Supplies the ProgressIndicatorWrapper serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ZIndexSerializers {
    public final KSerializer<ProgressIndicatorWrapper> serializer() {
        return ProgressIndicatorWrapper.Companion.serializer();
    }
}
