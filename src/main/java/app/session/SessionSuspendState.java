package app.session;

import app.events2.Event;

/**
 * Holds the locals of SessionCalls.handleSession across suspension; invokeSuspend re-enters it
 * with the resumed result.
 */
public final class SessionSuspendState extends Ei.c_2 {
    public int labelBits;
    public Object result;
    public Event session;

    public SessionSuspendState(Ci.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function restores its saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return SessionCalls.handleSession(null, null, this);
    }
}
