/*
 * Posts runnables to a Handler as messages tagged with this worker. dispose can then remove all of
 * this worker's pending messages in one call, and any later call to a returns hi.c_2.INSTANCE
 * without posting.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import ci.j;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends j {
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final ei.b_2 a(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return hi.c_2.INSTANCE;
        } else {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
            Message message = Message.obtain(this.handler, scheduledRunnable);
            // Setting obj to this worker lets removeCallbacksAndMessages(this) in dispose match
            // the message.
            message.obj = this;
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
            // dispose can run between the first check and the send. Checking disposed again
            // catches that case, and the message that was just queued is removed.
            if (!this.disposed) {
                return scheduledRunnable;
            }
            this.handler.removeCallbacks(scheduledRunnable);
            return hi.c_2.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }
}
