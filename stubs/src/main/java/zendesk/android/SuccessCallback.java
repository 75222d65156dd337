// Stand-in (stubs/): written from the app's callers.
package zendesk.android;

/** Stand-in (stubs/): receives the result of a successful SDK call. */
public interface SuccessCallback<T> {
    void onSuccess(T value);
}
