/*
 * Returns VisibilityState's serializer by forcing its Lazy, casting from Object to Lazy, then to
 * KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class VisibilityStateCompanion {
   public final KSerializer<VisibilityState> serializer() {
      return (KSerializer)((Lazy)VisibilityState.serializerLazy).getValue();
   }
}
