/*
 * Returns the ToggleButtonStateTriggerTransitions serializer as the shared
 * ToggleButtonStateTriggerTransitionsSerializer.INSTANCE singleton.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerTransitionsCompanion {
   public final KSerializer<ToggleButtonStateTriggerTransitions> serializer() {
      return ToggleButtonStateTriggerTransitionsSerializer.INSTANCE;
   }
}
