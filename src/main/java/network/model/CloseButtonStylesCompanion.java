package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonStylesCompanion {
   /**
    * Returns the static field named serializer; calls never build a new one.
    */
   public final KSerializer<CloseButtonStyles> serializer() {
      return CloseButtonStylesSerializer.serializer;
   }
}
