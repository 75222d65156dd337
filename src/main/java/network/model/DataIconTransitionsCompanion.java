package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconTransitionsCompanion {
   public final KSerializer<DataIconTransitions> serializer() {
      // Returns the static instance field, so no serializer is built per call.
      return DataIconTransitionsSerializer.instance;
   }
}
