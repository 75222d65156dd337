package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum OfferEvent {
    OfferComplete;

    public static final OfferEventCompanion Companion = new OfferEventCompanion();
    /**
     * Built on first use; PUBLICATION may run the factory concurrently, one result kept.
     */
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.layoutVariantDomainStateKeySerializer
    );

    OfferEvent() {
    }
}
