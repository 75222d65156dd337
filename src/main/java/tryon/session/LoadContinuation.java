/*
 * Continuation object for CoreUtils.collectCatching. On resume, invokeSuspend stores the result,
 * sets the top bit of state, and re-enters collectCatching with null arguments and this object.
 */
package tryon.session;

import app.util.CoreUtils;

import tryon.coroutines.Continuation;
import tryon.coroutines.ContinuationCallback;

public final class LoadContinuation extends ContinuationCallback {

    public Object result;
    public int state;

    public Object uri;

    public LoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return CoreUtils.collectCatching(null, null, this);
    }
    
}
