package network.model;

import kotlinx.serialization.KSerializer;

public final class ZStackCompanion {
   /**
    * Hands back the static serializer field, so repeated calls share one object.
    */
   public final KSerializer<ZStack> serializer() {
      return ZStackSerializer.INSTANCE;
   }
}
