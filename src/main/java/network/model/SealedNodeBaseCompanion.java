package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SealedNodeBaseCompanion {
   /**
    * The cast assumes lazyValue holds a kotlin Lazy; anything else throws ClassCastException.
    */
   public final KSerializer<SealedNodeBase> serializer() {
      return (KSerializer)((Lazy)SealedNodeBase.lazyValue).getValue();
   }
}
