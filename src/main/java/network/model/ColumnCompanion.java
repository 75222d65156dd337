/*
 * Returns the Column serializer by delegating to Column.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnCompanion {
   public final KSerializer<Column> serializer() {
      return Column.Companion.serializer();
   }
}
