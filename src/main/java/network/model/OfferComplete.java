package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum OfferComplete {
   OfferComplete;

   public static final OfferCompleteCompanion Companion = new OfferCompleteCompanion();
   public static final Object serializerLazy;
   static {
      // The single-constant enum still uses a lazy serializer, which is cast to Lazy elsewhere.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.domainStateKeySerializer);
   }
}
