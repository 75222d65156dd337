/*
 * Hands out AccessibilityGrouped2's serializer by forwarding to that type's own companion, adding
 * no state or logic.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGroupedCompanion2 {

    /**
     * Serves AccessibilityGrouped2, whereas AccessibilityGrouped3Companion serves
     * AccessibilityGrouped3.
     */
    public final KSerializer<AccessibilityGrouped2> serializer() {
        return AccessibilityGrouped2.Companion.serializer();
    }
}
