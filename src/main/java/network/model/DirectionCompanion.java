/*
 * Returns Direction's serializer by forcing the Lazy stored, typed as Object, in serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class DirectionCompanion {
   public final KSerializer<Direction> serializer() {
      return (KSerializer)((Lazy)Direction.serializerLazy).getValue();
   }
}
