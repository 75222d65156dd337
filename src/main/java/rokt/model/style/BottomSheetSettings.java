/*
 * Immutable value holding a single flag, allowBackdropToClose, with value-based equality, hashing
 * and a readable toString.
 */
package rokt.model.style;

public final class BottomSheetSettings {
    public final boolean allowBackdropToClose;

    public BottomSheetSettings(boolean allowBackdropToClose) {
        this.allowBackdropToClose = allowBackdropToClose;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomSheetSettings)) return false;
        BottomSheetSettings other = (BottomSheetSettings)o;
        return this.allowBackdropToClose == other.allowBackdropToClose;
    }

    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal objects always hash alike.
        return this.allowBackdropToClose ? 1 : 0;
    }

    public String toString() {
        return "BottomSheetSettings(allowBackdropToClose=" + this.allowBackdropToClose + ")";
    }
}
