/*
 * Holds an upper day count and passes resource zuia_static_wait_time_banner_join_within_days with
 * 2 to GenericWrapperSerializer. Equality and hash use only upperDays, so instances with the same
 * count are equal.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class WithinDays extends GenericWrapperSerializer {
    public final int upperDays;

    public WithinDays(int upperDays) {
        super(R.string.zuia_static_wait_time_banner_join_within_days, 2);
        this.upperDays = upperDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithinDays)) {
            return false;
        }
        return this.upperDays == ((WithinDays) obj).upperDays;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so WithinDays(2) hashes to 2.
        return Integer.hashCode(this.upperDays);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("WithinDays(upperDays="), this.upperDays, ")");
    }
}
