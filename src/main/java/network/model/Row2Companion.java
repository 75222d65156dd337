/*
 * Returns the Row2 serializer as the shared RowSerializer2.INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Row2Companion {
   public final KSerializer<Row2> serializer() {
      return RowSerializer2.INSTANCE;
   }
}
