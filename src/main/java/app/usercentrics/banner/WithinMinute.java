/*
 * Passes resource zuia_static_wait_time_banner_join_within_minute with 2 to
 * GenericWrapperSerializer. The constructor always sets minute to 1, so all instances are equal.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class WithinMinute extends GenericWrapperSerializer {
    public final int minute;

    public WithinMinute() {
        super(R.string.zuia_static_wait_time_banner_join_within_minute, 2);
        this.minute = 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithinMinute)) {
            return false;
        }
        return this.minute == ((WithinMinute) obj).minute;
    }

    public final int hashCode() {
        // minute is always 1, so every instance hashes to 1.
        return Integer.hashCode(this.minute);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("WithinMinute(minute="), this.minute, ")");
    }
}
