package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumn2Companion {
   public final KSerializer<ScrollableColumn2> serializer() {
      // Returns the static serializer field directly, so callers share one instance.
      return ScrollableColumnSerializer2.INSTANCE;
   }
}
