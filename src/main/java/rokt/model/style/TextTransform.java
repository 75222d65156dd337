package rokt.model.style;

/**
 * CommonSettingsInstance implement this; it has no members.
 */
public interface TextTransform {}
