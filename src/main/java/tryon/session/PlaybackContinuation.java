/*
 * Continuation object for EventSerializer.awaitEventWithRetry. invokeSuspend stores the resumed
 * result, sets the top bit of state, and calls awaitEventWithRetry again with zero and null
 * arguments plus this object, whose fields hold a ConfigBlock, step, timeout and retry count.
 */
package tryon.session;

import app.model.EventSerializer;

import tryon.coroutines.Continuation;
import tryon.coroutines.ContinuationCallback;
import tryon.functions.ConfigBlock;

public final class PlaybackContinuation extends ContinuationCallback {

    public Object result;
    public int state;

    public ConfigBlock configBlock;
    public int step;
    public long timeout;
    public int retries;

    public PlaybackContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return EventSerializer.awaitEventWithRetry(0, 0L, null, this);
    }
}
