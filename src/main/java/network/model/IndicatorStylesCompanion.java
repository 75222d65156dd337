package network.model;

import kotlinx.serialization.KSerializer;

public final class IndicatorStylesCompanion {
   /**
    * Hands back the static field named serializer; calls never build a new one.
    */
   public final KSerializer<IndicatorStyles> serializer() {
      return IndicatorStylesSerializer.serializer;
   }
}
