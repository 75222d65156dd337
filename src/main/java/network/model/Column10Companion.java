/*
 * Returns the Column10 serializer as the shared ColumnSerializer10.INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Column10Companion {
   public final KSerializer<Column10> serializer() {
      return ColumnSerializer10.INSTANCE;
   }
}
