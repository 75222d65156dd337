/*
 * Returns the KSerializer for AccessibilityGrouped6 held in
 * AccessibilityGroupedSerializer6.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGrouped6Companion {
    public final KSerializer<AccessibilityGrouped6> serializer() {
        return AccessibilityGroupedSerializer6.INSTANCE;
    }
}
