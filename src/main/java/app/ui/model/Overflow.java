/*
 * Enumerates five overflow choices; their declaration order fixes each ordinal value.
 */
package app.ui.model;

public enum Overflow {
    Visible,
    Hidden,
    Clip,
    Scroll,
    Auto
}
