/*
 * Enumerates four text case transforms, with None as the last ordinal.
 */
package app.ui.model;

public enum TextTransform {
    Capitalize,
    UpperCase,
    Lowercase,
    None;
}
