/*
 * Implements b_2 as a singleton whose equality and hash do not depend on any instance state.
 */
package app.signin;

import gb.A_2;

import eb.b_2;

import java.util.Arrays;

public final class EmptyScopeSet implements b_2 {
    public static final EmptyScopeSet INSTANCE = new EmptyScopeSet();

    /**
     * Returns true for the same object. For another EmptyScopeSet it returns true only if all five
     * A_2.k(null, null) checks pass, stopping at the first false; any other type gives false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EmptyScopeSet) {
            EmptyScopeSet emptyScopeSet = (EmptyScopeSet) obj;
            emptyScopeSet.getClass();
            if (A_2.k(null, null)) {
                if (A_2.k(null, null)) {
                    if (A_2.k(null, null)) {
                        if (A_2.k(null, null)) {
                            return A_2.k(null, null);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Hashes a fixed nine-element array, so every instance has the same hash code.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
