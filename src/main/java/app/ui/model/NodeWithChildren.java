package app.ui.model;

import java.util.List;

/**
 * Item container that also exposes group and child lists.
 */
public interface NodeWithChildren extends ItemsContainer {
    List<?> getGroups();

    List<?> getChildren();
}
