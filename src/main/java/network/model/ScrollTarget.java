package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ScrollTarget {
   Internally,
   Externally;

   public static final ScrollTargetCompanion Companion = new ScrollTargetCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION mode is requested; the companion reads this field only through a Lazy cast.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.linkOpenTargetSerializer);
   }
}
