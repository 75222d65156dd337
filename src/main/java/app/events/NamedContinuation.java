/*
 * Keeps the key, value and name of a suspended ConfigRepository.refreshConfig call, together with
 * its resume result and state, so the call can continue.
 */
package app.events;

import coroutine.Continuation;
import suspending.ContinuationCallback;

// Suspension state of ConfigRepository.refreshConfig.
public final class NamedContinuation extends ContinuationCallback {
    public Object result;
    public int state;
    public final ConfigRepository owner;

    public String key;
    public Object value;
    public String name;

    public NamedContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the resumption in the sign bit of state before re-entering refreshConfig with null
        // arguments and this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshConfig(null, null, this);
    }
}
