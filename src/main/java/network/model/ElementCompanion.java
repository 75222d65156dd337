package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ElementCompanion {
   /**
    * The cast assumes lazyValue holds a kotlin Lazy; otherwise ClassCastException is thrown.
    */
   public final KSerializer<Element> serializer() {
      return (KSerializer)((Lazy)Element.lazyValue).getValue();
   }
}
