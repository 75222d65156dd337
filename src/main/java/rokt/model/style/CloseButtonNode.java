package rokt.model.style;

/**
 * SharedSettingsInstance implement this; it has no members.
 */
public interface CloseButtonNode {}
