/*
 * Lists three input kinds, each paired with the lowercase string it is written as. Its companion
 * returns a serializer that is created lazily and then cached.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

import kotlinx.serialization.Serializable;

@Serializable
public enum InputType {
    TEXT("text"),
    EMAIL("email"),
    SELECT("select");

    /**
     * Wraps values() once so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final InputTypeCompanion Companion = new InputTypeCompanion();

    /**
     * Under PUBLICATION, concurrent first reads may each build the serializer, yet one instance is
     * kept for all callers.
     */
    static final Lazy serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.fieldTypeSerializer);

    /**
     * Wire string for the constant; TEXT holds "text".
     */
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    InputType(String str) {
        this.value = str;
    }

    public final String getValue$zendesk_conversationkit_conversationkit_android() {
        return this.value;
    }
}
