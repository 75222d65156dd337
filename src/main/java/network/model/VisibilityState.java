/*
 * A two-valued serializable enum whose serializer is created on first request and held in
 * serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum VisibilityState {
   Hidden,
   Visible;

   public static final VisibilityStateCompanion Companion = new VisibilityStateCompanion();
   public static final Object serializerLazy;
   static {
      // The SerializerFactory.OVERFLOW constant is passed as the initializer; under PUBLICATION
      // all readers share the first result.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            SerializerFactory.OVERFLOW);
   }
}
