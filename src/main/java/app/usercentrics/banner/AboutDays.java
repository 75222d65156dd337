/*
 * Holds an upper day count and passes resource zuia_static_wait_time_banner_join_about_days with 2
 * to GenericWrapperSerializer. Equality and hash use only upperDays, so instances with the same
 * count are equal.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class AboutDays extends GenericWrapperSerializer {
    public final int upperDays;

    public AboutDays(int upperDays) {
        super(R.string.zuia_static_wait_time_banner_join_about_days, 2);
        this.upperDays = upperDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutDays)) {
            return false;
        }
        return this.upperDays == ((AboutDays) obj).upperDays;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so AboutDays(3) hashes to 3.
        return Integer.hashCode(this.upperDays);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("AboutDays(upperDays="), this.upperDays, ")");
    }
}
