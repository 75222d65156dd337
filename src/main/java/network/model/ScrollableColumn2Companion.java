/*
 * Returns the ScrollableColumn2 serializer by delegating to ScrollableColumn2's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumn2Companion {
   public final KSerializer<ScrollableColumn2> serializer() {
      return ScrollableColumn2.Companion.serializer();
   }
}
