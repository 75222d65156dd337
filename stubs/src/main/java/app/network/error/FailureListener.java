// Stand-in (stubs/): written from the app's callers.
package app.network.error;

/** Stand-in (stubs/): a listener on a task's failure. */
public interface FailureListener {
    void onFailure(Exception exception);
}
