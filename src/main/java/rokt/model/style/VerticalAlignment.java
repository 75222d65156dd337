/*
 * Methodless type implemented by the SharedSettingsInstance tokens.
 */
package rokt.model.style;

public interface VerticalAlignment {}
