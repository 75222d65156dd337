package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum PlaybackMode {
   Url,
   CaptureOnly;

   public static final PlaybackCompanion Companion = new PlaybackCompanion();
   public static final Object serializerLazy;

   static {
      // Assigned after the constants and Companion; PlaybackCompanion reads it through a Lazy
      // cast.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.networkActionSerializer);
   }
}
