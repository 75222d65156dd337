/*
 * Methodless type implemented by SharedSettingsInstance.
 */
package rokt.model.style;

public interface SettingsMarker {}
