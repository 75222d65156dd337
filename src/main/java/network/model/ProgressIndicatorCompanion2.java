/*
 * Supplies ProgressIndicator3's serializer by reading the INSTANCE field of
 * ProgressIndicatorSerializer2, holding no state of its own.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressIndicatorCompanion2 {

    /**
     * Serves ProgressIndicator3, whereas ProgressIndicator4Companion serves ProgressIndicator4.
     */
    public final KSerializer<ProgressIndicator3> serializer() {
        return ProgressIndicatorSerializer2.INSTANCE;
    }
}
