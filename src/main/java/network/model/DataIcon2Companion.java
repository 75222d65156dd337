package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIcon2Companion {
   public final KSerializer<DataIcon2> serializer() {
      // Returns the static instance field, so repeated calls share one serializer.
      return DataIconSerializer2.instance;
   }
}
