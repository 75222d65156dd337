/*
 * Holds the resume data for check: the incoming result and a label whose top bit is set before
 * control re-enters check with this same object.
 */
package app.data2;

import app.coroutine.ContinuationCallback;

// Suspension state for Links.check.
public final class CheckContinuation extends ContinuationCallback {
    public Object result;
    public int label;
    public final Links outer;

    public CheckContinuation(Links links, ContinuationCallback callback) {
        super(callback);
        this.outer = links;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The OR keeps the lower bits of label, which record where check stopped, and only adds
        // the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.outer.check(this);
    }
}
