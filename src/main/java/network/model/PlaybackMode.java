/*
 * A two-valued serializable enum whose serializer is obtained from ModelSerializers on first
 * request and cached in serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum PlaybackMode {
   Url,
   CaptureOnly;

   public static final PlaybackCompanion Companion = new PlaybackCompanion();
   public static final Object serializerLazy;

   static {
      // PUBLICATION permits concurrent initializer runs, but every reader sees the single value
      // that was published.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getActionTypeSerializer());
   }
}
