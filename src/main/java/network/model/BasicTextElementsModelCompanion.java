package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextElementsModelCompanion {
   /**
    * Hands back the INSTANCE field of BasicTextElements as this type's serializer.
    */
   public final KSerializer<BasicTextElementsModel> serializer() {
      return BasicTextElements.INSTANCE;
   }
}
