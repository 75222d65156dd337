/*
 * Returns the ScrollableRow serializer by delegating to ScrollableRow.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowCompanion {
   public final KSerializer<ScrollableRow> serializer() {
      return ScrollableRow.Companion.serializer();
   }
}
