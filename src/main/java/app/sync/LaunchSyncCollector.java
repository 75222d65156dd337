/*
 * When run, it starts a collection of SyncSources.syncEnabled in the store's scope. Each value
 * goes to a CollectEnabledSync sharing the same view model and store. It returns Unit at once; the
 * collection keeps running in state.scope after this lambda finishes.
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
import sources.SyncSources;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class LaunchSyncCollector extends SuspendLambda implements Function2 {
    public final ClientConfigDao scope;
    public final SyncStore state;
    public final MainState viewModel;

    public LaunchSyncCollector(ClientConfigDao scope, SyncStore state, MainState viewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is not kept; only the captured fields move to the new
        // instance.
        return new LaunchSyncCollector(scope, state, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchSyncCollector launchSyncCollector = (LaunchSyncCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchSyncCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // Dereferences the DAO only so that a null reference fails here.
        scope.getClass();
        // invoke on the action replaces the null continuation with a real one through create.
        FlowKt.launchIn(FlowKt.onEach(SyncSources.syncEnabled, new CollectEnabledSync(null, viewModel, state)), state.scope);
        return Unit.INSTANCE;
    }
}
