/*
 * Returns the shared ProgressControlSerializer3 instance as the serializer for
 * ProgressControlElement.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class InsetSerializers {
    public final KSerializer<ProgressControlElement> serializer() {
        return ProgressControlSerializer3.INSTANCE;
    }
}
