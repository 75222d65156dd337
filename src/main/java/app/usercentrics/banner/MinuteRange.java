/*
 * Holds a lower and an upper minute count and passes resource
 * zuia_static_wait_time_banner_join_minutes with 2 to GenericWrapperSerializer. Two instances are
 * equal only when both counts match.
 */
package app.usercentrics.banner;

import app.serialization.GenericWrapperSerializer;

import app.viewmodel.Strings;

import de.brisaren.mobile.app.R;

public final class MinuteRange extends GenericWrapperSerializer {
    public final int lowerMinutes;
    public final int upperMinutes;

    public MinuteRange(int lowerMinutes, int upperMinutes) {
        super(R.string.zuia_static_wait_time_banner_join_minutes, 2);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinuteRange)) {
            return false;
        }
        MinuteRange minuteRange = (MinuteRange) obj;
        // Order matters: MinuteRange(5, 10) does not equal MinuteRange(10, 5).
        return this.lowerMinutes == minuteRange.lowerMinutes && this.upperMinutes == minuteRange.upperMinutes;
    }

    public final int hashCode() {
        // Combines as upper + 31 * lower, so lower 5 and upper 10 give 10 + 155 = 165; large
        // values wrap around as int.
        return Integer.hashCode(this.upperMinutes) + (Integer.hashCode(this.lowerMinutes) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MinuteRange(lowerMinutes=");
        sb.append(this.lowerMinutes);
        sb.append(", upperMinutes=");
        return Strings.appendAndBuild(sb, this.upperMinutes, ")");
    }
}
