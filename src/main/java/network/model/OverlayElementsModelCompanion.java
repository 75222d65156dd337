package network.model;

import kotlinx.serialization.KSerializer;

public final class OverlayElementsModelCompanion {
   /**
    * Returns the INSTANCE field of OverlayElements as this type's serializer.
    */
   public final KSerializer<OverlayElementsModel> serializer() {
      return OverlayElements.INSTANCE;
   }
}
