package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumn6Companion {
   /**
    * Hands back the static serializer field; nothing is constructed per call here.
    */
   public final KSerializer<ScrollableColumn6> serializer() {
      return ScrollableColumnSerializer6.INSTANCE;
   }
}
