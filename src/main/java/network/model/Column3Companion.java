/*
 * Returns the Column3 serializer as the shared ColumnSerializer3.INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Column3Companion {
   public final KSerializer<Column3> serializer() {
      return ColumnSerializer3.INSTANCE;
   }
}
