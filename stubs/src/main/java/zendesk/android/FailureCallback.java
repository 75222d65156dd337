// Stand-in (stubs/): written from the app's callers.
package zendesk.android;

/** Stand-in (stubs/): receives the error of a failed SDK call. */
public interface FailureCallback<E extends Throwable> {
    void onFailure(E error);
}
