package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

import kotlinx.serialization.Serializable;

@Serializable
public enum PanelSize {
    /**
     * These constants carry no string value, so serialization uses the names.
     */
    FULL,
    TALL,
    COMPACT;

    private static final EnumEntries $ENTRIES = ob.f_2.q(values());


    public static final PanelSizeCompanion Companion = new PanelSizeCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads each build a serializer, and only one result is
     * kept.
     */
    static final Lazy serializerDelegate = pa.a0_2.j(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageActionSizeSerializer);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
