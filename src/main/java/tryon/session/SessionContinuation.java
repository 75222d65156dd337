/*
 * Continuation object for RoomDbUtil.fetchSession. invokeSuspend saves the resumed result, sets
 * the top bit of state, and calls fetchSession again with null arguments and this object, which
 * also carries a DraftProductCatalog.
 */
package tryon.session;

import app.db.RoomDbUtil;

import tryon.coroutines.Continuation;
import tryon.coroutines.ContinuationCallback;
import tryon.request.DraftProductCatalog;

public final class SessionContinuation extends ContinuationCallback {

    public Object result;
    public int state;

    public DraftProductCatalog draftProductCatalog;

    public SessionContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return RoomDbUtil.fetchSession(null, null, this);
    }
}
