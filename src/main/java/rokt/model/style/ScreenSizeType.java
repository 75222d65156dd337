/*
 * Methodless type implemented by the ScreenSize tokens.
 */
package rokt.model.style;

public interface ScreenSizeType {}
