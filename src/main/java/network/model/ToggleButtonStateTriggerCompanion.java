/*
 * Returns the ToggleButtonStateTrigger serializer by delegating to
 * ToggleButtonStateTrigger.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerCompanion {
   public final KSerializer<ToggleButtonStateTrigger> serializer() {
      return ToggleButtonStateTrigger.Companion.serializer();
   }
}
