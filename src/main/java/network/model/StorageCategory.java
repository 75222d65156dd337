package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class StorageCategory {
   public static final StorageCategoryCompanion Companion = new StorageCategoryCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION mode is requested; StorageCategoryCompanion casts this field to Lazy when
      // reading it.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.TransitionSerializer);
   }
}
