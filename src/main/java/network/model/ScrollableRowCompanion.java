package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowCompanion {
   /**
    * Returns the static serializer field, so repeated calls share one instance.
    */
   public final KSerializer<ScrollableRow> serializer() {
      return ScrollableRowSerializer.INSTANCE;
   }
}
