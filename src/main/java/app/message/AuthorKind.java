/*
 * Serializable enum with a single constant, AI, whose serializer is created lazily from a
 * SerializerProvider factory and fetched through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum AuthorKind {
    AI;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final AuthorKindCompanion Companion = new AuthorKindCompanion();
    /**
     * Under PUBLICATION mode, concurrent first reads may each run the factory, yet every caller
     * ends up with the one stored serializer.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.authorSubtypeSerializer);

    public static EnumEntries<AuthorKind> getEntries() {
        return $ENTRIES;
    }
}
