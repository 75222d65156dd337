/*
 * Holds the resume state for MutexHolder.lock. invokeSuspend stores the resumed value in result,
 * sets label's sign bit and calls lock again with null and this object, whose public fields lock
 * can use.
 */
package app.sync2;

import app.coroutines.ContinuationCallback;
import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends ContinuationCallback {
    public Object lockOwner;
    public Object result;
    public int label;
    public final MutexHolder owner;
    public Mutex mutex;

    public MutexLockContinuation(MutexHolder owner, ContinuationCallback item) {
        super(item);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.lock(null, this);
    }
}
