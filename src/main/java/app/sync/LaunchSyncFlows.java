/*
 * When run, it starts a collection in the store's scope of FlowSource kind 0, which is the
 * generated images view wrapped with mapping mode 2. Each emitted set goes to a SyncSetDifferences
 * for the same view model and store. It returns Unit right away; the collection outlives this
 * lambda and ends with state.scope.
 */
package app.sync;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import functions.Function2;
import lang.Unit;
import app.actions.MainState;
import app.model2.ReplayMappers;
import clientconfig.dao.ClientConfigDao;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class LaunchSyncFlows extends SuspendLambda implements Function2 {
    public final ClientConfigDao scope;
    public final SyncStore state;
    public final MainState viewModel;

    public LaunchSyncFlows(ClientConfigDao scope, SyncStore state, MainState viewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the three captured fields carry over.
        return new LaunchSyncFlows(scope, state, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchSyncFlows launchSyncFlows = (LaunchSyncFlows) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchSyncFlows.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // Only a null check on the DAO reference, by dereference.
        scope.getClass();
        // Each set received here drives one pruning pass over both caches and the stored
        // documents.
        FlowKt.launchIn(FlowKt.onEach(new FlowSource(0), new SyncSetDifferences(null, viewModel, state)), state.scope);
        return Unit.INSTANCE;
    }
}
