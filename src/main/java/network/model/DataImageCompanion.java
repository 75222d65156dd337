/*
 * Returns the DataImage serializer by delegating to DataImage.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageCompanion {
   public final KSerializer<DataImage> serializer() {
      return DataImage.Companion.serializer();
   }
}
