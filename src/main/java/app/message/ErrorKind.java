/*
 * Serializable enum of failure kinds, GENERAL and CONTENT_TOO_LARGE, which ErrorMapper picks
 * between; its serializer is built lazily from a SerializerProvider factory.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ErrorKind {
    GENERAL,
    CONTENT_TOO_LARGE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ErrorKindCompanion Companion = new ErrorKindCompanion();
    /**
     * In PUBLICATION mode, racing first reads may each run the factory, but one serializer is kept
     * for all later calls.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageStatusFailureSerializer);

    public static EnumEntries<ErrorKind> getEntries() {
        return $ENTRIES;
    }
}
