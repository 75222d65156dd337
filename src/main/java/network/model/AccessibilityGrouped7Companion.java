/*
 * Returns the KSerializer for AccessibilityGrouped7 held in
 * AccessibilityGroupedSerializer7.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGrouped7Companion {
    public final KSerializer<AccessibilityGrouped7> serializer() {
        return AccessibilityGroupedSerializer7.INSTANCE;
    }
}
