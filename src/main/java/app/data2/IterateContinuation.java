/*
 * Holds the state for Links.iterate across a suspension, namely the receiver and the open
 * iterator, so the loop can continue from the element where it stopped.
 */
package app.data2;

import java.util.Iterator;

import app.coroutine.ContinuationCallback;

// Suspension state for Links.iterate.
public final class IterateContinuation extends ContinuationCallback {
    public Links receiver;
    public Iterator iterator;
    public Object result;
    public int label;
    public final Links outer;

    public IterateContinuation(Links links, ContinuationCallback callback) {
        super(callback);
        this.outer = links;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is set and the lower bits keep the resume point; the value argument is null
        // because the input is carried in result.
        this.label |= Integer.MIN_VALUE;
        return this.outer.iterate(null, this);
    }
}
