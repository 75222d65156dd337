/*
 * Wraps one DiagnosticScope, set at construction and never reassigned.
 */
package app.events;

public final class ConfigHolder {

    public final DiagnosticScope config;

    public ConfigHolder(DiagnosticScope config) {
        this.config = config;
    }
}
