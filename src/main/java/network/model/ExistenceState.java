/*
 * A two-valued serializable enum whose serializer comes from ModelSerializers on first request and
 * is cached in serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ExistenceState {
   Exists,
   NotExists;

   public static final ExistenceCompanion Companion = new ExistenceCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION allows concurrent initializer runs, but every reader sees the single published
      // result.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getExistenceStateSerializer());
   }
}
