/*
 * Delivers a stored result string to the owner's callback as a coroutine body. invoke casts its
 * arguments, builds a fresh copy through create, runs invokeSuspend on that copy with F_2.a and
 * returns F_2.a.
 */
package app.callback;

import app.model2.ReplayMappers;

import dh.h_2;

import kotlinx.coroutines.CoroutineScope;

import yi.F_2;

public final class SuccessCallbackSuspend extends Ei.i implements Li.e_2 {
    public final CallbackHolder owner;
    public final String result;

    public SuccessCallbackSuspend(CallbackHolder owner, String result, Ci.e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.result = result;
    }

    @Override // Ei.i
    public final Ci.e_2 create(Object obj, Ci.e_2 continuation) {
        return new SuccessCallbackSuspend(this.owner, this.result, continuation);
    }

    @Override // Li.e_2
    public final Object invoke(Object obj, Object obj2) {
        SuccessCallbackSuspend suspendLambda = (SuccessCallbackSuspend) create((CoroutineScope) obj, (Ci.e_2) obj2);
        F_2 unit = F_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // Ei.i
    public final Object invokeSuspend(Object obj) {
        Di.a_2 coroutineState = Di.a_2.COROUTINE_SUSPENDED;
        // Any exception thrown by ReplayMappers.throwIfFailed skips the callback entirely.
        ReplayMappers.throwIfFailed(obj);
        // The callback is read from owner at run time, so one set or cleared after construction is
        // honored; when it is null the result is dropped.
        h_2 callback = this.owner.callback;
        if (callback != null) {
            callback.success(this.result);
        }
        return F_2.a;
    }
}
