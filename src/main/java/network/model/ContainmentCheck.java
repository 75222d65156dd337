package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ContainmentCheck {
   Is,
   IsNot;

   public static final ContainmentCheckCompanion Companion = new ContainmentCheckCompanion();
   public static final Object serializerLazy;

   static {
      // Assigned after the constants and Companion, so a read during class init sees null.
      serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.equalityWhenConditionSerializer);
   }
}
