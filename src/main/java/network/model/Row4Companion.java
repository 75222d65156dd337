/*
 * Returns the Row4 serializer by delegating to Row4.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Row4Companion {
   public final KSerializer<Row4> serializer() {
      return Row4.Companion.serializer();
   }
}
