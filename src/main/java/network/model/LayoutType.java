package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum LayoutType {
   LightBoxLayout,
   EmbeddedLayout,
   OverlayLayout,
   BottomSheetLayout;

   public static final LayoutTypeCompanion Companion = new LayoutTypeCompanion();
   public static final Object serializerLazy;
   static {
      // Assigned after the constants and Companion, so a read during enum initialization sees
      // null.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.networkPlacementLayoutCodeSerializer);
   }
}
