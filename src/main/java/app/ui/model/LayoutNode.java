package app.ui.model;

import java.util.List;

/**
 * Holds PageLayout's accessors plus footers and children, but is not declared as extending it.
 */
public interface LayoutNode {
    public List<?> getItems();

    public List<?> getSections();

    public ModifierPropertiesUiModel getLayout();

    public int getVersion();

    public List<?> getTags();

    List<?> getFooters();

    List<?> getChildren();
}
