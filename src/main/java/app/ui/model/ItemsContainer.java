package app.ui.model;

import java.util.List;

/**
 * A Leg that exposes an item list of unspecified element type.
 */
public interface ItemsContainer extends Leg {
    List<?> getItems();
}
