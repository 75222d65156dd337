/*
 * Schedules runnables on one Handler. a gives a HandlerWorker over the same handler, and c posts
 * the task wrapped in a ScheduledRunnable.
 */
package app.scheduler;

import android.os.Handler;

import ci.j;
import ci.k_2;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends k_2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final j a() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final ei.b_2 c(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        // The delay is truncated to whole milliseconds, so 1500 microseconds posts after 1 ms.
        this.handler.postDelayed(scheduledRunnable, timeUnit.toMillis(delay));
        return scheduledRunnable;
    }
}
