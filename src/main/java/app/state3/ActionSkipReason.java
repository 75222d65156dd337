/*
 * Five skip reasons; EnumMappings indexes a table by their declaration ordinals.
 */
package app.state3;

public enum ActionSkipReason implements Reason {
    DISABLED,
    NO_ACTION,
    NO_ELIGIBLE_ACTION,
    NO_PREVIOUS_VIEW,
    UNKNOWN
}
