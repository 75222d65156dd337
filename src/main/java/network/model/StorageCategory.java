/*
 * An abstract serializable base whose serializer is built on first request through the Lazy in
 * serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class StorageCategory {
   public static final StorageCategoryCompanion Companion = new StorageCategoryCompanion();
   public static final Object serializerLazy;

   static {
      // The SerializerFactory.TRANSITION constant serves as the initializer; PUBLICATION keeps the
      // first result.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.TRANSITION);
   }
}
