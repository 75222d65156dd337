package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageCompanion {
   /**
    * Hands back the static instance field directly; no per-call construction happens.
    */
   public final KSerializer<DataImage> serializer() {
      return DataImageSerializer.instance;
   }
}
