/*
 * Returns the DataIcon serializer by delegating to DataIcon.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconCompanion {
   public final KSerializer<DataIcon> serializer() {
      return DataIcon.Companion.serializer();
   }
}
