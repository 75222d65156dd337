/*
 * Message result that stores an informational text and returns it from getMessage.
 */
package result2;

public final class InfoResult implements MessageResult {

    public final String message;

    public InfoResult(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
