/*
 * When run, it starts a collection of SyncSources.refreshEnabled in the store's own scope. Each
 * emitted boolean is passed to a CollectEnabledRefresh bound to the same view model and store. It
 * returns Unit without waiting for the flow, so the collection lives as long as state.scope, not
 * the caller's scope.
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

public final class LaunchRefreshCollector extends SuspendLambda implements Function2 {
    public final ClientConfigDao scope;
    public final SyncStore state;
    public final MainState viewModel;

    public LaunchRefreshCollector(ClientConfigDao scope, SyncStore state, MainState viewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; a new instance reuses the captured fields.
        return new LaunchRefreshCollector(scope, state, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchRefreshCollector launchRefreshCollector = (LaunchRefreshCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchRefreshCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // Fails with a NullPointerException right away if the DAO reference is null.
        scope.getClass();
        // The null continuation is not used to run the action: invoke builds a fresh instance
        // through create with the continuation it receives.
        FlowKt.launchIn(FlowKt.onEach(SyncSources.refreshEnabled, new CollectEnabledRefresh(null, viewModel, state)), state.scope);
        return Unit.INSTANCE;
    }
}
