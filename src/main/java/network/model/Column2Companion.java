/*
 * Returns the Column2 serializer by delegating to Column2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Column2Companion {
   public final KSerializer<Column2> serializer() {
      return Column2.Companion.serializer();
   }
}
