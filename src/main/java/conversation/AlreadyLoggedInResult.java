/*
 * Effect that carries an EmptyWrapper result; two instances are equal, and hash alike, exactly
 * when their wrapped results are equal.
 */
package conversation;

import results.EmptyWrapper;

public final class AlreadyLoggedInResult extends Effect {
    public final EmptyWrapper result;

    public AlreadyLoggedInResult(EmptyWrapper emptyWrapper) {
        this.result = emptyWrapper;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlreadyLoggedInResult)) {
            return false;
        }
        AlreadyLoggedInResult alreadyLoggedInResult = (AlreadyLoggedInResult) obj;
        // Equality depends only on the wrapped result's own equals, so hashCode below uses only
        // the wrapped result's hash to stay consistent with it.
        return this.result.equals(alreadyLoggedInResult.result);
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "AlreadyLoggedInResult(result=" + this.result + ")";
    }
}
