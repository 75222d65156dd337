/*
 * Returns StorageCategory's serializer by forcing its Lazy, casting from Object to Lazy and the
 * value to KSerializer.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class StorageCategoryCompanion {
   public final KSerializer<StorageCategory> serializer() {
      return (KSerializer)((Lazy)StorageCategory.serializerLazy).getValue();
   }
}
