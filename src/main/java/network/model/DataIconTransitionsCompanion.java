/*
 * Returns the DataIconTransitions serializer by delegating to DataIconTransitions's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconTransitionsCompanion {
   public final KSerializer<DataIconTransitions> serializer() {
      return DataIconTransitions.Companion.serializer();
   }
}
