package network.model;

import kotlinx.serialization.KSerializer;

public final class InlineTextStylingPropertiesCompanion {
   /**
    * Hands back the static field named instance; nothing is constructed per call.
    */
   public final KSerializer<InlineTextStylingProperties> serializer() {
      return InlineTextStylingPropertiesSerializer.instance;
   }
}
