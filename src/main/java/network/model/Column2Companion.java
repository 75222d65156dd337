package network.model;

import kotlinx.serialization.KSerializer;

public final class Column2Companion {
   /**
    * Returns the static field named serializer, so there is no per-call construction.
    */
   public final KSerializer<Column2> serializer() {
      return ColumnSerializer2.serializer;
   }
}
