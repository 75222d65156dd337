package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnCompanion {
   /**
    * Hands back the static serializer field, so repeated calls share one instance.
    */
   public final KSerializer<Column> serializer() {
      return ColumnSerializer.INSTANCE;
   }
}
