package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIconCompanion {
   /**
    * Returns the static instance field, so repeated calls share one serializer.
    */
   public final KSerializer<StaticIcon> serializer() {
      return StaticIconSerializer.instance;
   }
}
