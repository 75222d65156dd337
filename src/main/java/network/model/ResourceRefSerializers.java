/*
 * Returns the shared AccessibilityGroupedSerializer4 instance as the serializer for
 * AccessibilityGrouped4.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ResourceRefSerializers {
    public final KSerializer<AccessibilityGrouped4> serializer() {
        return AccessibilityGroupedSerializer4.INSTANCE;
    }
}
