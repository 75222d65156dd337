/*
 * IllegalStateException subtype that passes a message and a cause straight to its superclass.
 */
package app.errors;

public final class AppStateException extends IllegalStateException {

    public AppStateException(String str, Throwable cause) {
        super(str, cause);
    }
}
