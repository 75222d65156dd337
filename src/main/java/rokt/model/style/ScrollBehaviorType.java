/*
 * Methodless type implemented by the ScrollBehavior tokens.
 */
package rokt.model.style;

public interface ScrollBehaviorType {}
