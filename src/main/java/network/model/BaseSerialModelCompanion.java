package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class BaseSerialModelCompanion {
   /**
    * lazyHolder must hold a kotlin Lazy, or this cast throws ClassCastException.
    */
   public final KSerializer<BaseSerialModel> serializer() {
      return (KSerializer)((Lazy)BaseSerialModel.lazyHolder).getValue();
   }
}
