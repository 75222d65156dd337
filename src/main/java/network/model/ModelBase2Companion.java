package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ModelBase2Companion {
   /**
    * lazySerializer must hold a kotlin Lazy, or this cast throws ClassCastException.
    */
   public final KSerializer<ModelBase2> serializer() {
      return (KSerializer)((Lazy)ModelBase2.lazySerializer).getValue();
   }
}
