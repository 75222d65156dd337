package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnCompanion {
   public final KSerializer<ScrollableColumn> serializer() {
      // Hands back the static instance field; calls never construct a new serializer.
      return ScrollableColumnSerializer.instance;
   }
}
