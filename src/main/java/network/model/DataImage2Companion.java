package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImage2Companion {
   public final KSerializer<DataImage2> serializer() {
      // Hands back the static instance field; calls never construct a new serializer.
      return DataImageSerializer2.instance;
   }
}
