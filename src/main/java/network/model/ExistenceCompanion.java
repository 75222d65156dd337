/*
 * Serves ExistenceState, not a type named Existence, by forcing the Lazy held in
 * ExistenceState.serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ExistenceCompanion {
   public final KSerializer<ExistenceState> serializer() {
      return (KSerializer)((Lazy)ExistenceState.serializerLazy).getValue();
   }
}
