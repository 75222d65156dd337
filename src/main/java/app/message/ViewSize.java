/*
 * Serializable enum of two view sizes, COMPACT and LARGE, whose serializer is built lazily from a
 * SerializerProvider factory and fetched through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ViewSize {
    COMPACT,
    LARGE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ViewSizeCompanion Companion = new ViewSizeCompanion();
    /**
     * PUBLICATION mode allows racing first initializations, yet only one stored serializer is
     * handed out afterwards.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageItemSizeSerializer);

    public static EnumEntries<ViewSize> getEntries() {
        return $ENTRIES;
    }
}
