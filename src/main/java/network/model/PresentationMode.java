/*
 * A three-valued serializable enum whose Companion is a SurfaceCompanion and whose serializer is
 * created lazily from ModelSerializers.
 */
package network.model;

import kotlin.LazyKt;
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
      // Under PUBLICATION the first finished computation is kept and shared by all later reads.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getPresentationModeSerializer());
   }
}
