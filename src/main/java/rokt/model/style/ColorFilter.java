package rokt.model.style;

/**
 * NoneOption and SharedSettingsInstance implement this; it has no members.
 */
public interface ColorFilter {}
