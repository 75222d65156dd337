/*
 * Signals a launch failure whose fixed code is "LAUNCH_ERROR" and whose message is the detail
 * string.
 */
package app.launch;

public final class LaunchException extends Throwable {
    public final String code = "LAUNCH_ERROR";
    public final String detail;

    public LaunchException(String str) {
        this.detail = str;
    }

    @Override
    public final String getMessage() {
        return this.detail;
    }
}
