package app.executor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action and keeps its outcome: Ok with its result, or Thrown with what it threw.
 */
public final class ActionTask implements Callable<ResultState> {
    private final Function0<?> action;

    public ActionTask(Function0<?> action) {
        this.action = action;
    }

    @Override
    public ResultState call() {
        try {
            return new Ok(action.invoke());
        } catch (Throwable thrown) {
            return new Thrown(thrown);
        }
    }
}
