package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum AuthorKind {
    AI;

    private static final EnumEntries $ENTRIES = ob.f_2.q(values());
    public static final AuthorKindCompanion Companion = new AuthorKindCompanion();
    /**
     * PUBLICATION mode: concurrent first reads may each build a serializer, but one value is
     * published to all.
     */
    static final Lazy $cachedSerializer$delegate = pa.a0_2.j(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.authorSubtypeSerializer);

    public static EnumEntries<AuthorKind> getEntries() {
        return $ENTRIES;
    }
}
