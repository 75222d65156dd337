/*
 * Enumerates three states, PENDING, SENT and FAILED, each carrying the lowercase string that
 * getValue returns. A serializer is created lazily and exposed through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

import kotlinx.serialization.Serializable;

@Serializable
public enum MessageStatus {
    PENDING("pending"),
    SENT("sent"),
    FAILED("failed");

    /**
     * Lowercase form of the constant name; FAILED holds "failed".
     */
    private final String value;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final ConversationStateCompanion Companion = new ConversationStateCompanion();
    /**
     * Read by the companion's serializer method. Under PUBLICATION mode callers only ever see one
     * instance.
     */
    static final Lazy serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageStatusTypeSerializer);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    MessageStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
