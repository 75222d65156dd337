package app.ui.model;

import java.util.List;

/**
 * Page contract: item, section and tag lists, plus layout modifiers and a version.
 */
public interface PageLayout {
    public List<?> getItems();

    public List<?> getSections();

    public ModifierPropertiesUiModel getLayout();

    public int getVersion();

    public List<?> getTags();

}
