/*
 * Returns the DataIcon3 serializer by delegating to DataIcon3.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIcon3Companion {
   public final KSerializer<DataIcon3> serializer() {
      return DataIcon3.Companion.serializer();
   }
}
