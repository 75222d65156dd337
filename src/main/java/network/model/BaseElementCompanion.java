package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class BaseElementCompanion {
   /**
    * The cast assumes lazyValue holds a kotlin Lazy; anything else throws ClassCastException.
    */
   public final KSerializer<BaseElement> serializer() {
      return (KSerializer)((Lazy)BaseElement.lazyValue).getValue();
   }
}
