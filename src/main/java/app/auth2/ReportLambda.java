/*
 * Defines a suspend lambda of two arguments whose body does no work beyond checking its input.
 * invoke builds a fresh instance through create, runs its body once with Unit and returns null.
 */
package app.auth2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReportLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String before create ignores it, so a non-String, non-null
        // argument fails here with ClassCastException.
        ReportLambda reportLambda = (ReportLambda) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reportLambda.invokeSuspend(unit);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here; any other input falls through to return
        // null.
        ResultKt.throwOnFailure(obj);
        return null;
    }
}
