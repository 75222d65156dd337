/*
 * Enumerates three panel sizes, FULL, TALL and COMPACT, with no extra fields. Its companion serves
 * a serializer built lazily from SerializerProvider.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

import kotlinx.serialization.Serializable;

@Serializable
public enum PanelSize {
    FULL,
    TALL,
    COMPACT;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());


    public static final PanelSizeCompanion Companion = new PanelSizeCompanion();
    /**
     * Every call to PanelSizeCompanion.serializer reads this delegate, so the serializer is built
     * once and then reused.
     */
    static final Lazy serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageActionSizeSerializer);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
