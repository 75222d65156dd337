/*
 * Result carrying a failure message and the exception behind it; getMessage returns only the
 * message.
 */
package result2;

public final class FailureResult implements Result {

    public final String message;

    public final Exception error;

    public FailureResult(String str, Exception exc) {
        this.message = str;
        this.error = exc;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
