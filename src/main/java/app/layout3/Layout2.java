/*
 * Holds a list of items with four Font values for the top, bottom, left and right.
 */
package app.layout3;

import java.util.ArrayList;

public final class Layout2 {
    public final ArrayList items;
    public final Font bottom;
    public final Font top;
    public final Font left;
    public final Font right;

    /**
     * The parameter order (top, members, bottom, left, right) differs from the field order, so
     * callers must pass arguments by position with care.
     */
    public Layout2(Font top, ArrayList members, Font bottom, Font left, Font right) {
        this.top = top;
        this.items = members;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

}
