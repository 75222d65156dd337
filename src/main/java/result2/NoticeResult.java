/*
 * Message result holding a notice text, which getMessage returns unchanged.
 */
package result2;

public final class NoticeResult implements MessageResult {

    public final String message;

    public NoticeResult(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
