package app.ui.model;

import java.util.List;

/**
 * Same getItems shape as ItemsContainer, but kept as a separate Leg type.
 */
public interface Sections extends Leg {
    List<?> getItems();
}
