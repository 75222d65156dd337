package network.model;

import kotlinx.serialization.KSerializer;

public final class Row3Companion {
   /**
    * Hands back the static field named serializer, so callers share one instance.
    */
   public final KSerializer<Row3> serializer() {
      return RowSerializer3.serializer;
   }
}
