/*
 * A four-valued serializable enum of layout kinds whose serializer is taken from ModelSerializers
 * on first request.
 */
package network.model;

import kotlin.LazyKt;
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
      // The Lazy runs the lambda at most once per racing thread under PUBLICATION, and all callers
      // share the first published serializer.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getLayoutTypeSerializer());
   }
}
