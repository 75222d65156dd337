/*
 * Keeps the state of DaoHolder.withLock across a suspension: the holder, the value waiting to be
 * handled, and the mutex in use.
 */
package app.data2;

import app.coroutine.ContinuationCallback;

import app.tryon.storage.DaoHolder;

import kotlinx.coroutines.sync.Mutex;

// Suspension state for DaoHolder.withLock.
public final class MutexCallContinuation extends ContinuationCallback {
    public DaoHolder holder;
    public Object pendingValue;
    public Mutex mutex;
    public Object result;
    public int label;
    public final DaoHolder outer;

    public MutexCallContinuation(DaoHolder holder, ContinuationCallback callback) {
        super(callback);
        this.outer = holder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is added, and the value argument is null because the resumed input
        // travels in result.
        this.label |= Integer.MIN_VALUE;
        return this.outer.withLock(null, this);
    }
}
