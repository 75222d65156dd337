/*
 * Returns the CloseButtonTransitions serializer by delegating to CloseButtonTransitions's own
 * Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonTransitionsCompanion {
   public final KSerializer<CloseButtonTransitions> serializer() {
      return CloseButtonTransitions.Companion.serializer();
   }
}
