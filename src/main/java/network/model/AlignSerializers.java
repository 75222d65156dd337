/*
 * Hands out the serializer for ProgressControlElements: the shared
 * ProgressControlElementsSerializer instance.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AlignSerializers {
    public final KSerializer<ProgressControlElements> serializer() {
        return ProgressControlElementsSerializer.INSTANCE;
    }
}
