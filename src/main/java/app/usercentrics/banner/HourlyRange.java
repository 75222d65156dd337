/*
 * Holds a lower and an upper hour count and passes resource
 * zuia_static_wait_time_banner_join_hours with 2 to GenericWrapperSerializer. Two instances are
 * equal only when both counts match.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class HourlyRange extends GenericWrapperSerializer {
    public final int lowerHours;
    public final int upperHours;

    public HourlyRange(int lowerHours, int upperHours) {
        super(R.string.zuia_static_wait_time_banner_join_hours, 2);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HourlyRange)) {
            return false;
        }
        HourlyRange hourlyRange = (HourlyRange) obj;
        // Order matters: HourlyRange(1, 4) does not equal HourlyRange(4, 1).
        return this.lowerHours == hourlyRange.lowerHours && this.upperHours == hourlyRange.upperHours;
    }

    public final int hashCode() {
        // Combines as upper + 31 * lower, so lower 1 and upper 4 give 4 + 31 = 35; large values
        // wrap around as int.
        return Integer.hashCode(this.upperHours) + (Integer.hashCode(this.lowerHours) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HourlyRange(lowerHours=");
        sb.append(this.lowerHours);
        sb.append(", upperHours=");
        return Strings.appendAndBuild(sb, this.upperHours, ")");
    }
}
