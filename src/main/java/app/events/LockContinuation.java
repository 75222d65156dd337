/*
 * Keeps the mutex, key and manager of a suspended TimingManager.finishTiming call, together with
 * the resume result and state, so the call can continue.
 */
package app.events;

import suspending.ContinuationCallback;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of TimingManager.finishTiming.
public final class LockContinuation extends ContinuationCallback {
    public Object result;

    public int state;
    public final TimingManager owner;

    public Mutex lock;
    public String key;
    public TimingManager service;

    public LockContinuation(TimingManager timingManager, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.owner = timingManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on state marks the call as a resumption before finishTiming is re-entered
        // with null and false in place of its arguments.
        this.state |= Integer.MIN_VALUE;
        return TimingManager.finishTiming(owner, null, null, null, false, this);
    }
}
