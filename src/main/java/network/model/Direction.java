/*
 * A two-valued serializable enum whose serializer is built on first request and held in
 * serializerLazy.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum Direction {
   Forward,
   Backward;

   public static final DirectionCompanion Companion = new DirectionCompanion();
   public static final Object serializerLazy;

   static {
      // The SerializerFactory.PROGRESSION_DIRECTION constant is the initializer; under PUBLICATION
      // only the first computed serializer is kept.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            SerializerFactory.PROGRESSION_DIRECTION);
   }
}
