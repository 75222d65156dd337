package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ActivityState {
    ACTIVE,
    IDLE;

    /**
     * Entries are captured from values() once at class load; getEntries always returns that same
     * object.
     */
    private static final EnumEntries $ENTRIES = ob.f_2.q(values());
    public static final ActivityStateCompanion Companion = new ActivityStateCompanion();
    static final Lazy $cachedSerializer$delegate = pa.a0_2.j(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.conversationStatusSerializer);

    public static EnumEntries<ActivityState> getEntries() {
        return $ENTRIES;
    }
}
