/*
 * Holds an upper hour count and passes resource zuia_static_wait_time_banner_join_about_hours with
 * 2 to GenericWrapperSerializer. Equality and hash use only upperHours, so instances with the same
 * count are equal.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class AboutHours extends GenericWrapperSerializer {
    public final int upperHours;

    public AboutHours(int upperHours) {
        super(R.string.zuia_static_wait_time_banner_join_about_hours, 2);
        this.upperHours = upperHours;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutHours)) {
            return false;
        }
        return this.upperHours == ((AboutHours) obj).upperHours;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so AboutHours(5) hashes to 5.
        return Integer.hashCode(this.upperHours);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("AboutHours(upperHours="), this.upperHours, ")");
    }
}
