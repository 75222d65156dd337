/*
 * Holds an upper minute count and passes resource zuia_static_wait_time_banner_join_about_minutes
 * with 2 to GenericWrapperSerializer. Equality and hash use only upperMinutes, so instances with
 * the same count are equal.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class AboutMinutes extends GenericWrapperSerializer {
    public final int upperMinutes;

    public AboutMinutes(int upperMinutes) {
        super(R.string.zuia_static_wait_time_banner_join_about_minutes, 2);
        this.upperMinutes = upperMinutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutMinutes)) {
            return false;
        }
        return this.upperMinutes == ((AboutMinutes) obj).upperMinutes;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so AboutMinutes(10) hashes to 10.
        return Integer.hashCode(this.upperMinutes);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("AboutMinutes(upperMinutes="), this.upperMinutes, ")");
    }
}
