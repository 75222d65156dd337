/*
 * Returns ContainmentCheck's serializer by forcing its Lazy, casting from Object to Lazy, then to
 * KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ContainmentCheckCompanion {
   public final KSerializer<ContainmentCheck> serializer() {
      return (KSerializer)((Lazy)ContainmentCheck.serializerLazy).getValue();
   }
}
