/*
 * A serializable enum with one constant, also named OfferComplete, whose serializer is fetched
 * lazily from ModelSerializers.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum OfferComplete {
   OfferComplete;

   public static final OfferCompleteCompanion Companion = new OfferCompleteCompanion();
   public static final Object serializerLazy;
   static {
      // With PUBLICATION, concurrent first callers may each run this lambda, but only one result
      // is stored.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getDomainStateKeySerializer());
   }
}
