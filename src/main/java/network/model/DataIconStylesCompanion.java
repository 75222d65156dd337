package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconStylesCompanion {
   /**
    * Hands back the static instance field directly, shared across all callers.
    */
   public final KSerializer<DataIconStyles> serializer() {
      return DataIconStylesSerializer.instance;
   }
}
