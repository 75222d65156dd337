/*
 * Holds a lower and an upper day count and passes resource zuia_static_wait_time_banner_join_days
 * with 2 to GenericWrapperSerializer. Two instances are equal only when both counts match.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class DailyRange extends GenericWrapperSerializer {
    public final int lowerDays;
    public final int upperDays;

    public DailyRange(int lowerDays, int upperDays) {
        super(R.string.zuia_static_wait_time_banner_join_days, 2);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyRange)) {
            return false;
        }
        DailyRange dailyRange = (DailyRange) obj;
        // Order matters: DailyRange(1, 3) does not equal DailyRange(3, 1).
        return this.lowerDays == dailyRange.lowerDays && this.upperDays == dailyRange.upperDays;
    }

    public final int hashCode() {
        // Combines as upper + 31 * lower, so lower 2 and upper 5 give 5 + 62 = 67; large values
        // wrap around as int.
        return Integer.hashCode(this.upperDays) + (Integer.hashCode(this.lowerDays) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyRange(lowerDays=");
        sb.append(this.lowerDays);
        sb.append(", upperDays=");
        return Strings.appendAndBuild(sb, this.upperDays, ")");
    }
}
