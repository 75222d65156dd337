package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIcon3Companion {
   public final KSerializer<DataIcon3> serializer() {
      // Hands back the static instance field directly; nothing is built per call.
      return DataIconSerializer3.instance;
   }
}
