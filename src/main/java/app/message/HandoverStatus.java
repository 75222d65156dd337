/*
 * Serializable enum of handover states, QUEUED, ASSIGNED and UNKNOWN, whose annotation names
 * HandoverStatusSerializer, which is given UNKNOWN as its default value.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable(with = HandoverStatusSerializer.class)
public enum HandoverStatus {
    QUEUED,
    ASSIGNED,
    UNKNOWN;

    /**
     * The entries list is taken once from values(), and HandoverStatusSerializer reads it to build
     * its instance.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final HandoverStatusCompanion Companion = new HandoverStatusCompanion();
    /**
     * The lazily built serializer comes from a SerializerProvider factory under PUBLICATION mode,
     * so one result is kept even if first calls race.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.objectSerializer);

    public static EnumEntries<HandoverStatus> getEntries() {
        return $ENTRIES;
    }
}
