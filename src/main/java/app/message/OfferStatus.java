package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum OfferStatus {
    OFFERED,
    PAID;

    private static final EnumEntries $ENTRIES = ob.f_2.q(values());
    public static final OfferStatusCompanion Companion = new OfferStatusCompanion();
    /**
     * PUBLICATION mode: concurrent first reads may each build a serializer, but all see one
     * published value.
     */
    static final Lazy $cachedSerializer$delegate = pa.a0_2.j(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageActionBuyStateSerializer);

    public static EnumEntries<OfferStatus> getEntries() {
        return $ENTRIES;
    }
}
