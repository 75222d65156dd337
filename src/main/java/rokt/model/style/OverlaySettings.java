/*
 * Immutable single-flag value, allowBackdropToClose, equal only to another OverlaySettings with
 * the same flag and never to a BottomSheetSettings.
 */
package rokt.model.style;

public final class OverlaySettings {
    public final boolean allowBackdropToClose;

    public OverlaySettings(boolean allowBackdropToClose) {
        this.allowBackdropToClose = allowBackdropToClose;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlaySettings)) return false;
        OverlaySettings other = (OverlaySettings)o;
        return this.allowBackdropToClose == other.allowBackdropToClose;
    }

    public int hashCode() {
        // The hash is 1 for true and 0 for false.
        return this.allowBackdropToClose ? 1 : 0;
    }

    public String toString() {
        return "OverlaySettings(allowBackdropToClose=" + this.allowBackdropToClose + ")";
    }
}
