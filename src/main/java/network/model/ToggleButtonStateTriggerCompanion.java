package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerCompanion {
   /**
    * Returns the static serializer field directly, giving one shared instance to callers.
    */
   public final KSerializer<ToggleButtonStateTrigger> serializer() {
      return ToggleButtonStateTriggerSerializer.INSTANCE;
   }
}
