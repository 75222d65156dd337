/*
 * Stores the resumed value, flags the sign bit of state and re-enters upstream.collect with null
 * and false arguments and this object.
 */
package app.flow;

import intrinsics.CoroutineState;
import suspending.ContinuationCallback;
import stdlib.Message2;

// Suspension state of SuspendSource.collect; wraps a finished value in a Message2.
public final class ResultWrapper extends ContinuationCallback {
    public SuspendSource source;
    public int state;
    public final SuspendSource upstream;
    public Object value;

    public ResultWrapper(SuspendSource flow, ContinuationCallback continuation) {
        super(continuation);
        this.upstream = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        Object object = this.upstream.collect(null, null, null, false, this);
        // A repeat suspension returns the marker itself, because wrapping it would make the caller
        // take a suspension for a finished result.
        if (object == CoroutineState.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Message2(object);
    }
}
