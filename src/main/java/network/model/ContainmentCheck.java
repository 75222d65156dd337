/*
 * A two-valued serializable enum whose serializer is created only on first request and kept in
 * serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ContainmentCheck {
   Is,
   IsNot;

   public static final ContainmentCheckCompanion Companion = new ContainmentCheckCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION mode lets racing threads each run the initializer, but all callers get the
      // first value stored.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getContainmentCheckSerializer());
   }
}
