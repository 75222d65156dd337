/*
 * Four resource-state reasons; EnumMappings maps their ordinals to switch cases.
 */
package app.state3;

public enum ResourceState implements Reason {
    NO_RESOURCES,
    NO_INITIAL_RESOURCES,
    NOT_SETTLED_YET,
    UNKNOWN
}
