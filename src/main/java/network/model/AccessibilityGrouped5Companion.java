/*
 * Returns the KSerializer for AccessibilityGrouped5 held in
 * AccessibilityGroupedSerializer5.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGrouped5Companion {
    public final KSerializer<AccessibilityGrouped5> serializer() {
        return AccessibilityGroupedSerializer5.INSTANCE;
    }
}
