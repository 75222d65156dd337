/*
 * Returns the DataIcon2 serializer by delegating to DataIcon2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIcon2Companion {
   public final KSerializer<DataIcon2> serializer() {
      return DataIcon2.Companion.serializer();
   }
}
