/*
 * Returns the CloseButtonElements serializer by delegating to CloseButtonElements's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonElementsCompanion {
   public final KSerializer<CloseButtonElements> serializer() {
      return CloseButtonElements.Companion.serializer();
   }
}
