package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LayoutNodeCompanion {
   /**
    * serializerDelegate must hold a kotlin Lazy, or this cast throws ClassCastException.
    */
   public final KSerializer<LayoutNode> serializer() {
      return (KSerializer)((Lazy)LayoutNode.serializerDelegate).getValue();
   }
}
