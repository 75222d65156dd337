package app.message;

import kotlin.enums.EnumEntries;

public enum VisitKind {
    NEW,
    REPEAT;

    /**
     * Built once from values(), and getEntries returns this same object.
     */
    private static final EnumEntries $ENTRIES = ob.f_2.q(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
