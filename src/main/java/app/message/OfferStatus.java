/*
 * Serializable enum of two offer states, OFFERED and PAID, whose serializer is created lazily from
 * a SerializerProvider factory and reached through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum OfferStatus {
    OFFERED,
    PAID;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final OfferStatusCompanion Companion = new OfferStatusCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads run the factory more than once, while one
     * stored serializer serves every caller.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageActionBuyStateSerializer);

    public static EnumEntries<OfferStatus> getEntries() {
        return $ENTRIES;
    }
}
