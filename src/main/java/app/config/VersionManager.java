/*
 * Holds two static name patterns, one for names like "cache-v2" and one for pending names like
 * "cache-pending-v2", and passes every constructor argument unchanged to its superclass.
 */
package app.config;

import Ui.l_2;

import app.core3.j;

public final class VersionManager extends s9.b_2 {
    public static final l_2 PENDING_VERSION_PATTERN;
    public static final l_2 VERSION_PATTERN;

    static {
        l_2 versionPattern = new l_2("([a-z]+-)+v[0-9]+");
        VERSION_PATTERN = versionPattern;
        PENDING_VERSION_PATTERN = new l_2("([a-z]+-)+pending-v[0-9]+");
    }

    public VersionManager(w9.a_2 provider, r9.d_2 firstHandler, r9.d_2 secondHandler, j extraHolder, G9.a_2 executor, W8.c_2 internalContext) {
        super(provider, firstHandler, secondHandler, extraHolder, executor, internalContext);
    }
}
