/*
 * A coroutine body that connects a FlowSource to a SyncJob, so that each emitted Set is handed to
 * the job, and starts that collection in the SyncStore's scope. invoke builds a fresh copy through
 * create with the caller's continuation and runs its body at once. The body finishes without
 * suspending, and the collection keeps running on its own in the store's scope.
 */
package app.sync;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.actions.MainState;
import app.imagestate.ImageStateHolder;
import app.model2.ReplayMappers;
import clientconfig.dao.ClientConfigDao;
import config.AppConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateFlowCollector extends SuspendLambda implements Function2 {
    public final ClientConfigDao sessionStore;
    public final SyncStore owner;
    public final MainState request;
    public final AppConfig dataSource;

    /**
     * super(2, ...) declares a two-argument lambda, taking the coroutine scope and the
     * continuation that invoke receives.
     */
    public StateFlowCollector(ClientConfigDao sessionStore, SyncStore syncStore, MainState mainState, AppConfig appParallelApiDataSource, Continuation continuation) {
        super(2, continuation);
        this.sessionStore = sessionStore;
        this.owner = syncStore;
        this.request = mainState;
        this.dataSource = appParallelApiDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the four captured fields into a new instance bound to the given continuation; the
        // scope argument is not kept.
        return new StateFlowCollector(this.sessionStore, this.owner, this.request, this.dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((StateFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);

        MutableStateFlow networkStatusFlow = ImageStateHolder.loading;
        FlowSource flowFromReplay = new FlowSource(1);
        // Runs the sync job for every emitted value within the store's scope
        SyncJob syncJob = new SyncJob(this.owner, this.request, this.dataSource);
        // The cast to Set means every emitted value must be a Set. launchIn returns at once, so
        // invokeSuspend completes without suspending while collection goes on in owner.scope.
        FlowKt.launchIn(FlowKt.onEach(flowFromReplay, (Function2) (items, continuation) -> syncJob.invoke((Set) items, (Continuation) continuation)), this.owner.scope);
        return Unit.INSTANCE;
    }
}
