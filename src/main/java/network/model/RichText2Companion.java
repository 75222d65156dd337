package network.model;

import kotlinx.serialization.KSerializer;

public final class RichText2Companion {
   /**
    * Hands back the shared static serializer field; repeated calls return one instance.
    */
   public final KSerializer<RichText2> serializer() {
      return RichTextSerializer2.INSTANCE;
   }
}
