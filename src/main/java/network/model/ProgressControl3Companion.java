/*
 * Returns ProgressControlSerializer4.INSTANCE as the KSerializer for ProgressControl3 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressControl3Companion {
    public final KSerializer<ProgressControl3> serializer() {
        return ProgressControlSerializer4.INSTANCE;
    }
}
