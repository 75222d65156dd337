package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum CookieCategory {
   Visually,
   Functionally;

   public static final CookieCategoryCompanion Companion = new CookieCategoryCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION mode is requested; CookieCategoryCompanion reads this field only through a
      // Lazy cast.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.WhenHiddenSerializer);
   }
}
