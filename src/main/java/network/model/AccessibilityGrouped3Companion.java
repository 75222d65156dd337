/*
 * Gives AccessibilityGrouped3 its serializer by returning the single
 * AccessibilityGroupedSerializer3 instance on each call.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGrouped3Companion {
    public final KSerializer<AccessibilityGrouped3> serializer() {
        // Serves AccessibilityGrouped3, whereas AccessibilityGroupedCompanion2 serves
        // AccessibilityGrouped2.
        return AccessibilityGroupedSerializer3.INSTANCE;
    }
}
