// Stand-in (stubs/): written from the app's callers.
package app.network.error;

/** Stand-in (stubs/): a listener on a task's outcome. */
public interface CompletionListener {
    void onComplete(TaskResult task);
}
