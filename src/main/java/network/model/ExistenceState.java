package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ExistenceState {
   Exists,
   NotExists;

   public static final ExistenceCompanion Companion = new ExistenceCompanion();
   public static final Object serializerLazy;

   static {
      // Set after the constants and Companion; ExistenceCompanion reads it through a Lazy cast.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, ModelSerializers.existenceWhenConditionSerializer);
   }
}
