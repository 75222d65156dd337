package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonElementsCompanion {
   /**
    * Returns the static serializer field directly, so every call sees one instance.
    */
   public final KSerializer<CloseButtonElements> serializer() {
      return CloseButtonElementsSerializer.INSTANCE;
   }
}
