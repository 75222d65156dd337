/*
 * Returns the Row serializer as the shared RowSerializer.INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RowCompanion {
   public final KSerializer<Row> serializer() {
      return RowSerializer.INSTANCE;
   }
}
