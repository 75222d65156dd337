/*
 * Returns the Row3 serializer by delegating to Row3.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Row3Companion {
   public final KSerializer<Row3> serializer() {
      return Row3.Companion.serializer();
   }
}
