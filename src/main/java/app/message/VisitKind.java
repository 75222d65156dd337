/*
 * Lists two visit kinds, NEW and REPEAT, and exposes them through a cached EnumEntries list.
 */
package app.message;

import kotlin.enums.EnumEntries;

public enum VisitKind {
    NEW,
    REPEAT;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
