package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRow2Companion {
   public final KSerializer<ScrollableRow2> serializer() {
      // Hands back the static instance field, so repeated calls share one serializer.
      return ScrollableRowSerializer2.instance;
   }
}
