/*
 * Represents a refused permission together with a flag for showing a rationale. Value equality
 * means two Denied objects match exactly when their flags match.
 */
package permission.camera;

public final class Denied implements PermissionState {
    public final boolean shouldShowRationale;

    public Denied(boolean z) {
        this.shouldShowRationale = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Denied)) {
            return false;
        }
        return this.shouldShowRationale == ((Denied) other).shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        // Hashes the flag alone, which keeps it consistent with equals.
        return Boolean.hashCode(this.shouldShowRationale);
    }

    @Override
    public final String toString() {
        // Built from the prefix, the flag and a closing parenthesis, all passed to v.a_2.i.
        return v.a_2.i(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
    }
}
