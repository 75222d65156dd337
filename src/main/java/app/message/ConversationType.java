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
     * Entries are captured from values() once at class load; getEntries always returns that same
     * object.
     */
    private static final EnumEntries $ENTRIES = ob.f_2.q(values());
    public static final ConversationTypeCompanion Companion = new ConversationTypeCompanion();
    static final Lazy $cachedSerializer$delegate = pa.a0_2.j(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.conversationTypeSerializer);

    public static EnumEntries<ConversationType> getEntries() {
        return $ENTRIES;
    }
}
