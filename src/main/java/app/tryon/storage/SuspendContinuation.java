/*
 * Continuation frame for a suspending subscription save, holding the resumed result, a state
 * label, and the holder and subscription that must survive suspension.
 */
package app.tryon.storage;

import coroutines.Continuation;

import continuations.ContinuationCallback;

import persistence.SubscriptionStore;

import subscriptions.Subscription;

public final class SuspendContinuation extends ContinuationCallback {
    public Object result;
    public int state;
    public DaoHolder holder;
    public Subscription subscription;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // ORs in the sign bit while keeping the lower label bits, which is the resume marker that
        // Kotlin state machines test.
        state |= Integer.MIN_VALUE;
        // Resumes the suspended call; its arguments are kept in this continuation.
        return SubscriptionStore.saveSubscription(null, null, this);
    }
}
