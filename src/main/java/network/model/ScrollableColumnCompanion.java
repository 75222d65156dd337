/*
 * Returns the ScrollableColumn serializer by delegating to ScrollableColumn's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnCompanion {
   public final KSerializer<ScrollableColumn> serializer() {
      return ScrollableColumn.Companion.serializer();
   }
}
