package rokt.model.style;

import java.util.Map;

/**
 * Base contract: every layout state exposes an attribute map and a count.
 */
public abstract class LayoutState {
    public abstract Map getAttributes();
    public abstract int getCount();
}
