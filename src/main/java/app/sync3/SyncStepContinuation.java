/*
 * Suspension frame for AppUtils.handleActionState that keeps settings, repository, policy and
 * client between steps; on resume it stores the result, sets the top bit of labelBits and calls
 * handleActionState again with itself and null for every other argument.
 */
package app.sync3;

import app.actions.MainState;
import app.model2.AppUtils;

import result2.Result;

public final class SyncStepContinuation extends Ei.c_2 {
    public MainState settings;
    public H6.a_2 repository;
    public d6.a_2 policy;
    public Result client;
    public Object result;
    public int labelBits;

    public SyncStepContinuation(Ci.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return AppUtils.handleActionState(this, null, null, null, null, null, null, null);
    }
}
