/*
 * A two-valued serializable enum whose serializer is built on first request and held in
 * serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum CookieCategory {
   Visually,
   Functionally;

   public static final CookieCategoryCompanion Companion = new CookieCategoryCompanion();
   public static final Object serializerLazy;

   static {
      // The SerializerFactory.WHEN_HIDDEN constant is passed directly as the Lazy initializer;
      // PUBLICATION publishes whichever result finishes first.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.WHEN_HIDDEN);
   }
}
