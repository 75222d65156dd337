package rokt.model.style;

import java.util.List;

/**
 * Adds item access as a List; implementers choose the backing type.
 */
public abstract class ListLayoutState extends LayoutState {
    public abstract List getItems();
}
