package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerElementsCompanion {
   /**
    * Hands back the static serializer field; every call returns that same object.
    */
   public final KSerializer<SlideStateTriggerElements> serializer() {
      return SlideStateTriggerElementsSerializer.INSTANCE;
   }
}
