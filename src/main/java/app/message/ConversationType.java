/*
 * Serializable enum of two conversation kinds, PERSONAL and GROUP, whose serializer is built
 * lazily from a SerializerProvider factory and exposed through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ConversationType {
    PERSONAL,
    GROUP;

    /**
     * The entries list is captured once from values(), so it follows declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ConversationTypeCompanion Companion = new ConversationTypeCompanion();
    /**
     * PUBLICATION mode permits parallel first initializations, but only the first stored
     * serializer is ever returned.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.conversationTypeSerializer);

    public static EnumEntries<ConversationType> getEntries() {
        return $ENTRIES;
    }
}
