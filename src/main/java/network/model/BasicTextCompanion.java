package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextCompanion {
   /**
    * Returns the static field named serializer directly; nothing is constructed per call.
    */
   public final KSerializer<BasicText> serializer() {
      return BasicTextSerializer.serializer;
   }
}
