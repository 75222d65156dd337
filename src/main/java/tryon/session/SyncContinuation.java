/*
 * Continuation object for EventSerializer.syncEvents. invokeSuspend stores the resumed result,
 * sets the top bit of state, and calls syncEvents again with null and zero arguments plus this
 * object. The object also carries a PhotoRepository, a ConfigBlock, a Set and two saved ints.
 */
package tryon.session;

import app.model.EventSerializer;
import app.tryon.PhotoRepository;

import java.util.Set;

import tryon.coroutines.Continuation;
import tryon.coroutines.ContinuationCallback;
import tryon.functions.ConfigBlock;

public final class SyncContinuation extends ContinuationCallback {

    public Object result;
    public int state;

    public PhotoRepository photoRepository;
    public ConfigBlock configBlock;
    public Set set;
    public int savedInt;
    public int savedInt2;

    public SyncContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return EventSerializer.syncEvents(null, 0, null, null, this);
    }
    
}
