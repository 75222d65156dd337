/*
 * A pair made of a wall-clock time in milliseconds and a monotonic nanoTime reading, with value
 * equality on both.
 */
package app.metrics;

import app.viewmodel.Strings;

public final class TimeStamp {
    public final long timestamp;
    public final long nanoTime;

    public TimeStamp(long timestamp, long nanoTime) {
        this.timestamp = timestamp;
        this.nanoTime = nanoTime;
    }

    public TimeStamp() {
        // Both clocks are read back to back, so the two values come from nearly the same moment
        // but are not in the same unit.
        this(System.currentTimeMillis(), System.nanoTime());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeStamp)) {
            return false;
        }
        TimeStamp other = (TimeStamp) obj;
        // Two stamps are equal only when both readings match.
        if (this.timestamp != other.timestamp || this.nanoTime != other.nanoTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For small non-negative longs, Long.hashCode returns the value itself, so timestamp 2 and
        // nanoTime 5 hash to 2 * 31 + 5 = 67.
        return Long.hashCode(this.nanoTime) + (Long.hashCode(this.timestamp) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Time(timestamp=");
        builder.append(this.timestamp);
        builder.append(", nanoTime=");
        // Strings.finish receives the builder, nanoTime and the closing ")" and produces the
        // returned text.
        return Strings.finish(this.nanoTime, ")", builder);
    }
}
