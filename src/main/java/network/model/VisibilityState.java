package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum VisibilityState {
   Hidden,
   Visible;

   public static final VisibilityStateCompanion Companion = new VisibilityStateCompanion();
   public static final Object serializerLazy;
   static {
      // PUBLICATION mode is requested; the companion casts this field to Lazy on read.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            SerializerFactory.OverflowSerializer);
   }
}
