package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnElementCompanion {
   /**
    * Hands back the shared static serializer field; nothing is built per call.
    */
   public final KSerializer<ColumnElement> serializer() {
      return ColumnElementSerializer.INSTANCE;
   }
}
