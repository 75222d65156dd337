/*
 * Returns the DataIconElements serializer as the shared DataIconElementsSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconElementsCompanion {
   public final KSerializer<DataIconElements> serializer() {
      return DataIconElementsSerializer.INSTANCE;
   }
}
