package rokt.model.style;

/**
 * CommonSettingsInstance and SharedSettingsInstance implement this; it has no members.
 */
public interface ArrangementType {}
