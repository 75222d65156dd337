package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconCompanion {
   /**
    * Returns the static serializer field, so repeated calls share the same instance.
    */
   public final KSerializer<DataIcon> serializer() {
      return DataIconSerializer.serializer;
   }
}
