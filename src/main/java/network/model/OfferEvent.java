/*
 * Defines a single constant, OfferComplete, whose serializer comes from ModelSerializers on the
 * first read of serializerLazy under PUBLICATION mode.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum OfferEvent {
    OfferComplete;

    public static final OfferEventCompanion Companion = new OfferEventCompanion();
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getOfferEventSerializer()
    );

    OfferEvent() {
    }
}
