/*
 * Immutable pair of x and y integers with value equality.
 */
package rokt.model.style;

import app.viewmodel.Strings;

public final class Offset {
    public final int x;
    public final int y;

    public Offset(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Offset)) return false;
        Offset other = (Offset)o;
        if (this.x != other.x) return false;
        return this.y == other.y;
    }

    public int hashCode() {
        // The hash is x times 31 plus y; Offset(2, 3) gives 65, and Offset(0, 65) hashes the same
        // without being equal.
        return Integer.hashCode(this.x) * 31 + Integer.hashCode(this.y);
    }

    public String toString() {
        return Strings.appendAndBuild(new StringBuilder("Offset(x=").append(this.x).append(", y="), this.y, ")");
    }
}
