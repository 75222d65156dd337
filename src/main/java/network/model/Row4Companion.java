package network.model;

import kotlinx.serialization.KSerializer;

public final class Row4Companion {
   public final KSerializer<Row4> serializer() {
      // Hands back the static instance field directly; nothing is built per call.
      return RowSerializer4.instance;
   }
}
