/*
 * A two-valued serializable enum whose serializer is fetched from ModelSerializers on first
 * request and cached in serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ScrollTarget {
   Internally,
   Externally;

   public static final ScrollTargetCompanion Companion = new ScrollTargetCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION lets several threads run this lambda at once, but only the first result is
      // kept.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getLinkOpenTargetSerializer());
   }
}
