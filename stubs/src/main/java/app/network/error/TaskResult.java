// Stand-in (stubs/): written from the app's callers.
package app.network.error;

import java.util.concurrent.Callable;

/**
 * Stand-in (stubs/) for an SDK task, under the name the sources use: it runs its
 * work at once on the calling thread, and hands its outcome to each listener added, before or after.
 */
public final class TaskResult<T> {
    private final T result;
    private final Exception exception;

    private TaskResult(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> TaskResult<T> call(Callable<T> work) {
        try {
            return new TaskResult<>(work.call(), null);
        } catch (Exception e) {
            return new TaskResult<>(null, e);
        }
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public TaskResult<T> addOnCompleteListener(CompletionListener listener) {
        listener.onComplete(this);
        return this;
    }

    public TaskResult<T> addOnFailureListener(FailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
