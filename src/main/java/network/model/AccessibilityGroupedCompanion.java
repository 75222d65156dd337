/*
 * Returns the AccessibilityGrouped serializer as the shared
 * AccessibilityGroupedSerializer.INSTANCE singleton.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AccessibilityGroupedCompanion {
   public final KSerializer<AccessibilityGrouped> serializer() {
      return AccessibilityGroupedSerializer.INSTANCE;
   }
}
