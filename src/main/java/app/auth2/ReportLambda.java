package app.auth2;

import Ei.i;

import yi.F_2;

public final class ReportLambda extends i implements Li.e_2 {
    public ReportLambda(int arity, Ci.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Ci.e_2 create(Object obj, Ci.e_2 continuation) {
        // Each call gets a fresh instance with its own continuation, and the first argument is not
        // kept.
        return new ReportLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportLambda reportLambda = (ReportLambda) create((String) obj, (Ci.e_2) obj2);
        F_2 unit = F_2.a;
        // The body runs directly and its result is dropped, so invoke always returns null.
        reportLambda.invokeSuspend(unit);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Di.a_2 coroutineState = Di.a_2.COROUTINE_SUSPENDED;
        pa.c0_2.l(obj);
        return null;
    }
}
