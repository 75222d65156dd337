/*
 * A two-argument suspend lambda that maps one operation to the value returned by
 * CoroutineUtils.countOf.
 */
package app.data2;

import app.coroutine.CoroutineState;
import app.coroutine.Continuation;
import app.coroutine.SuspendFunction2;
import app.coroutine.SuspendLambda;

import app.model2.CoroutineUtils;
import app.model2.ReplayMappers;

import operation.GeneratedOperationWithImages;

import app.units.UnitValue;

public final class ListCountSuspend extends SuspendLambda implements SuspendFunction2 {
    public Object argument;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListCountSuspend lambda = new ListCountSuspend(2, continuation);
        lambda.argument = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a GeneratedOperationWithImages, or the cast throws
        // ClassCastException before any work is done.
        return ((ListCountSuspend) create((GeneratedOperationWithImages) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; otherwise the result is computed at once and the
        // lambda never suspends.
        ReplayMappers.throwIfFailed(obj);
        return CoroutineUtils.countOf((GeneratedOperationWithImages) this.argument);
    }

    public ListCountSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
