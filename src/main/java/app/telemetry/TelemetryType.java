/*
 * Telemetry categories, each holding its lowercase snake-case name in value.
 */
package app.telemetry;

public enum TelemetryType {
    VITAL("vital"),
    RESOURCE("resource"),
    ACTION("action"),
    LONG_TASK("long_task");

    public final String value;

    TelemetryType(String str) {
        this.value = str;
    }
}
