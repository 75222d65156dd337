/*
 * Four overflow modes with no extra data, so the name and ordinal identify each one.
 */
package rokt.model.style;

public enum Overflow {
    Visible,
    Hidden,
    Scroll,
    Auto
}
