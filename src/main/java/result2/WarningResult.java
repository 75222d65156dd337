/*
 * Message result holding a warning text, which getMessage returns as given.
 */
package result2;

public final class WarningResult implements MessageResult {

    public final String message;

    public WarningResult(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
