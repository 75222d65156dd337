/*
 * Receives each emitted value, casts it to Result and passes it, with the six stored dependencies,
 * to AppUtils.handleActionState. A value that is not a Result fails with ClassCastException. When
 * that call suspends, the marker is passed up; otherwise yi.F_2.a is returned.
 */
package app.sync3;

import android.content.Context;

import app.actions.MainState;
import app.model2.AppUtils;

import kotlinx.coroutines.flow.FlowCollector;

import result2.Result;

public final class SyncCollector implements FlowCollector {
    public final MainState settings;
    public final k6.a_2 repository;
    public final Context context;
    public final H6.a_2 policy;
    public final d6.a_2 state;
    public final D5.f_2 scope;

    public SyncCollector(MainState settings, k6.a_2 repository, Context context, H6.a_2 policy, d6.a_2 state, D5.f_2 scope) {
        this.settings = settings;
        this.repository = repository;
        this.context = context;
        this.policy = policy;
        this.state = state;
        this.scope = scope;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Ci.e_2 continuation) {
        // The arguments do not follow field order: the continuation comes first, then scope,
        // settings, policy, context, state, repository and finally the emitted value.
        Object handleActionState = AppUtils.handleActionState(continuation, this.scope, this.settings, this.policy, this.context, this.state, this.repository, (Result) obj);
        return handleActionState == Di.a_2.COROUTINE_SUSPENDED ? handleActionState : yi.F_2.a;
    }
}
