/*
 * Wraps a task so it can be posted to a Handler and cancelled by removing itself from it. dispose
 * affects only a post that has not yet run, and a throwable from the task goes to
 * LocalActionProcessor.onError.
 */
package app.scheduler;

import android.os.Handler;

import app.model2.LocalActionProcessor;

public final class ScheduledRunnable implements Runnable, ei.b_2 {
    public final Handler handler;
    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            LocalActionProcessor.onError(e);
        }
    }
}
