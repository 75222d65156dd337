/*
 * Returns ScrollTarget's serializer by forcing the Lazy stored, typed as Object, in
 * serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ScrollTargetCompanion {
   public final KSerializer<ScrollTarget> serializer() {
      return (KSerializer)((Lazy)ScrollTarget.serializerLazy).getValue();
   }
}
