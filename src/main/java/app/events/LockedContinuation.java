/*
 * Keeps the mutex, timing entry, key, manager and flag of a suspended TimingManager.startTiming
 * call, together with the resume result and state, so the call can continue.
 */
package app.events;

import suspending.ContinuationCallback;
import timing.TimingEntry;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of TimingManager.startTiming.
public final class LockedContinuation extends ContinuationCallback {
    public Object result;
    public int state;
    public final TimingManager owner;

    public Mutex lock;
    public TimingEntry entry;
    public String key;
    public TimingManager service;
    public boolean flag;

    public LockedContinuation(TimingManager timingManager, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.owner = timingManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the sign bit of state, then re-enters startTiming on the owner with null and false
        // arguments; unlike finishTiming, this is an instance call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.startTiming(null, null, null, null, null, null, false, this);
    }
}
