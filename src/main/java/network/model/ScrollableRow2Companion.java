/*
 * Returns the ScrollableRow2 serializer by delegating to ScrollableRow2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRow2Companion {
   public final KSerializer<ScrollableRow2> serializer() {
      return ScrollableRow2.Companion.serializer();
   }
}
