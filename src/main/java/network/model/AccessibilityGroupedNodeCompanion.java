/*
 * Returns AccessibilityGroupedSerializer8.INSTANCE as the KSerializer used for
 * AccessibilityGroupedNode values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGroupedNodeCompanion {
    public final KSerializer<AccessibilityGroupedNode> serializer() {
        return AccessibilityGroupedSerializer8.INSTANCE;
    }
}
