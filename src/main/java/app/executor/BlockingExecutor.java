/*
 * Runs a Function0 on the executor field as an ActionTask and blocks until it ends, turning its
 * ResultState into a return value or a rethrown throwable.
 */
package app.executor;

import app.error.CodedException;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class BlockingExecutor {
    /**
     * Must be set before use, because a null executor makes submit throw NullPointerException.
     */
    public ExecutorService executor;

    // Runs the action on the executor and waits for its outcome.
    public Object submitAndAwait(Function0 action) {
        try {
            ActionTask task = new ActionTask(action);
            ResultState outcome = (ResultState) executor.submit(task).get();
            if (outcome instanceof Ok) {
                return ((Ok) outcome).getResult();
            }
            if (outcome instanceof Thrown) {
                throw ((Thrown) outcome).getThrowable();
            }
            // A null outcome, or any ResultState other than Ok or Thrown, ends in a
            // CodedException.
            throw new CodedException(false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
