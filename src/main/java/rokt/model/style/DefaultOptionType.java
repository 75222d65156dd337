/*
 * Methodless type implemented by DefaultOption and by every CommonSettingsInstance constant.
 */
package rokt.model.style;

public interface DefaultOptionType {}
