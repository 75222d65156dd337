package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonTransitionsCompanion {
   public final KSerializer<CloseButtonTransitions> serializer() {
      // Hands back the static serializer field, so repeated calls share one instance.
      return CloseButtonTransitionsSerializer.INSTANCE;
   }
}
