/*
 * Keeps the resume result and state of a suspended ConfigRepository.fetchConfig call and holds no
 * other saved values.
 */
package app.events;

import coroutine.Continuation;
import suspending.ContinuationCallback;

// Suspension state of ConfigRepository.fetchConfig.
public final class ResultContinuation extends ContinuationCallback {
    public Object result;

    public int state;
    public final ConfigRepository owner;

    public ResultContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, then re-enters fetchConfig with a null argument and this
        // object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(null, this);
    }
}
