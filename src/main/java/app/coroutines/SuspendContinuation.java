/*
 * Holds the saved state of a suspended fetchLanguages call on its owner. Resuming stores the
 * result and calls fetchLanguages again with this object, so the call can continue from the saved
 * fields.
 */
package app.coroutines;

import app.session.SessionException;

import Ei.c_2;

public final class SuspendContinuation extends c_2 {
    public final SessionManager4 owner;
    public SessionManager4 savedManager;
    public Object result;
    public int label;
    public boolean savedFlag;

    public SuspendContinuation(SessionManager4 owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws SessionException {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLanguages(null, null, false, this);
    }
}
