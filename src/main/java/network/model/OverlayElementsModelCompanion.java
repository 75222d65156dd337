package network.model;

import kotlinx.serialization.KSerializer;

public final class OverlayElementsModelCompanion {
   /**
    * Returns the INSTANCE field of OverlayElementsSerializer as this type's serializer.
    */
   public final KSerializer<OverlayElements> serializer() {
      return OverlayElementsSerializer.INSTANCE;
   }
}
