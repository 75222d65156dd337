/*
 * Returns the DataImage2 serializer by delegating to DataImage2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImage2Companion {
   public final KSerializer<DataImage2> serializer() {
      return DataImage2.Companion.serializer();
   }
}
