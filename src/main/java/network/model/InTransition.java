/*
 * An abstract serializable base whose serializer is fetched from ModelSerializers on first access
 * to the Lazy in lazyValue.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class InTransition {
   public static final InTransitionCompanion Companion = new InTransitionCompanion();
   public static final Object lazyValue;

   static {
      // PUBLICATION lets racing threads each compute the serializer, but only the first stored
      // result is published.
      lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.INSTANCE.getInTransitionModelSerializer());
   }
}
