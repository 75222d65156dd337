/*
 * Passes resource zuia_static_wait_time_banner_join_about_minute with 2 to
 * GenericWrapperSerializer. The constructor always sets minute to 1, so all instances are equal.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class AboutMinute extends GenericWrapperSerializer {
    public final int minute;

    public AboutMinute() {
        super(R.string.zuia_static_wait_time_banner_join_about_minute, 2);
        this.minute = 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutMinute)) {
            return false;
        }
        return this.minute == ((AboutMinute) obj).minute;
    }

    public final int hashCode() {
        // minute is always 1, so every instance hashes to 1.
        return Integer.hashCode(this.minute);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("AboutMinute(minute="), this.minute, ")");
    }
}
