/*
 * Copies AndroidSchedulers.mainThread when the class loads and throws NullPointerException if it
 * is null. Any throwable is passed through si.d_2.a and rethrown from the initializer.
 */
package app.scheduler;

public abstract class MainScheduler {
    public static final HandlerScheduler mainThread;

    static {
        try {
            HandlerScheduler scheduler = AndroidSchedulers.mainThread;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            mainThread = scheduler;
        } catch (Throwable e) {
            throw si.d_2.a(e);
        }
    }
}
