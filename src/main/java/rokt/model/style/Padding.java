/*
 * Immutable four-sided integer inset (top, end, bottom and start) with value equality, hashing and
 * a labelled toString.
 */
package rokt.model.style;

import hashing.HashUtils;
import app.viewmodel.Strings;

public final class Padding {
    public final int top;
    public final int end;
    public final int bottom;
    public final int start;

    /**
     * The arguments run top, end, bottom, start, so reordering them at a call site moves values
     * onto the wrong sides without any error.
     */
    public Padding(int top, int end, int bottom, int start) {
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.start = start;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Padding)) return false;
        Padding other = (Padding)o;
        if (this.top != other.top) return false;
        if (this.end != other.end) return false;
        if (this.bottom != other.bottom) return false;
        return this.start == other.start;
    }

    public int hashCode() {
        // Hashing starts from top times 31, folds in end and then bottom through HashUtils.combine
        // with 31, and finally adds start unscaled; for example, top 2 gives a starting value of
        // 62.
        int result = Integer.hashCode(this.top) * 31;
        result = HashUtils.combine(this.end, result, 31);
        result = HashUtils.combine(this.bottom, result, 31);
        return Integer.hashCode(this.start) + result;
    }

    public String toString() {
        return Strings.appendAndBuild(new StringBuilder("Padding(top=").append(this.top).append(", end=").append(this.end).append(", bottom=").append(this.bottom).append(", start="), this.start, ")");
    }
}
