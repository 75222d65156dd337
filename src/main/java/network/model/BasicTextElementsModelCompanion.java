package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextElementsModelCompanion {
   /**
    * Hands back the INSTANCE field of BasicTextElementsSerializer as this type's serializer.
    */
   public final KSerializer<BasicTextElements> serializer() {
      return BasicTextElementsSerializer.INSTANCE;
   }
}
