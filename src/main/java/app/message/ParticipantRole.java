/*
 * Serializable enum of two participant roles, USER and BUSINESS, each carrying a fixed string
 * returned by getValue, with a serializer built lazily from a SerializerProvider factory and
 * exposed through the companion.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ParticipantRole {
    USER("appUser"),
    BUSINESS("appMaker");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ParticipantRoleCompanion Companion = new ParticipantRoleCompanion();
    /**
     * Under PUBLICATION mode, the factory may run in several racing threads, but one serializer is
     * kept and returned afterwards.
     */
    static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.authorTypeSerializer);
    /**
     * Set once per constant by the constructor, for example USER holds "appUser" and BUSINESS
     * holds "appMaker".
     */
    private final String value;

    ParticipantRole(String value) {
        this.value = value;
    }

    public static EnumEntries<ParticipantRole> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
