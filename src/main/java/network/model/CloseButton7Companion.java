package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButton7Companion {
   /**
    * Hands back the shared static serializer field; no per-call construction happens here.
    */
   public final KSerializer<CloseButton7> serializer() {
      return CloseButtonSerializer7.INSTANCE;
   }
}
