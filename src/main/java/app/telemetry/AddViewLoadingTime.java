/*
 * Immutable value of three flags, with field-by-field equality and a matching hash, so two objects
 * with equal flags compare equal and hash alike.
 */
package app.telemetry;

import app.viewmodel.Strings;

import hashing.HashUtils;

public final class AddViewLoadingTime {
    public final boolean noActiveView;
    public final boolean noView;
    public final boolean overwritten;

    /**
     * The constructor takes noView, noActiveView and overwritten in that order, which differs from
     * the field declaration order, so callers must pass the flags by position.
     */
    public AddViewLoadingTime(boolean z, boolean z2, boolean z3) {
        this.noView = z;
        this.noActiveView = z2;
        this.overwritten = z3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddViewLoadingTime)) {
            return false;
        }
        AddViewLoadingTime addViewLoadingTime = (AddViewLoadingTime) obj;
        return this.noView == addViewLoadingTime.noView && this.noActiveView == addViewLoadingTime.noActiveView && this.overwritten == addViewLoadingTime.overwritten;
    }

    public final int hashCode() {
        // The hash starts from noView times 31, combines noActiveView through
        // HashUtils.combineBoolean with factor 31, then adds the hash of overwritten, so all three
        // flags affect it.
        return Boolean.hashCode(this.overwritten) + HashUtils.combineBoolean(Boolean.hashCode(this.noView) * 31, 31, this.noActiveView);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AddViewLoadingTime(noView=");
        sb2.append(this.noView);
        sb2.append(", noActiveView=");
        sb2.append(this.noActiveView);
        sb2.append(", overwritten=");
        return Strings.withSuffix(sb2, this.overwritten, ")");
    }
}
