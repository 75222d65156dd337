package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum PresentationMode {
   FullScreen,
   Embedded,
   BottomSheet;

   public static final SurfaceCompanion Companion = new SurfaceCompanion();
   public static final Object serializerLazy;

   static {
      // Set after the constants and Companion; SurfaceCompanion casts it to Lazy on read.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, ModelSerializers.layoutDisplayPresetSerializer);
   }
}
