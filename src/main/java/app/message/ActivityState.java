/*
 * Serializable enum with two states, ACTIVE and IDLE, whose serializer is built lazily from a
 * SerializerProvider factory and reached through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ActivityState {
    ACTIVE,
    IDLE;

    /**
     * The entries list is taken once from values(), keeping declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ActivityStateCompanion Companion = new ActivityStateCompanion();
    /**
     * PUBLICATION mode lets racing first calls each build a serializer, but only one result is
     * kept and returned afterwards.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.conversationStatusSerializer);

    public static EnumEntries<ActivityState> getEntries() {
        return $ENTRIES;
    }
}
