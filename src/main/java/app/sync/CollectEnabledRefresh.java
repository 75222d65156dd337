/*
 * Reacts to each boolean from a flow by moving pending items into the stale list of the shared
 * SyncStore. The move happens only when the value is true. create copies the emitted boolean into
 * a fresh instance, and invoke runs that instance's body at once and returns Unit, so nothing here
 * suspends.
 */
package app.sync;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import functions.Function2;
import lang.Unit;
import app.actions.ActionPairImpl;
import app.actions.MainState;
import app.actions.StateHelpers;
import app.model2.ReplayMappers;

public final class CollectEnabledRefresh extends SuspendLambda implements Function2 {
    public final SyncStore state;
    public final MainState viewModel;

    public boolean enabled;

    public CollectEnabledRefresh(Continuation continuation, MainState viewModel, SyncStore state) {
        super(2, continuation);
        this.state = state;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectEnabledRefresh collectEnabledRefresh = new CollectEnabledRefresh(continuation, viewModel, state);
        // The emitted value is stored per instance, so each emission is handled by its own object
        // with its own flag.
        collectEnabledRefresh.enabled = (Boolean) obj;
        return collectEnabledRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CollectEnabledRefresh collectEnabledRefresh = (CollectEnabledRefresh) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collectEnabledRefresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        if (enabled) {
            // Pending items are read before the flush on the next line; reversing the two would
            // hand an empty list to replaceAll.
            state.staleItems.replaceAll(state.pendingItems.getAll());
            state.pendingItems.flush();
            // Kind 1 is used here; the sync counterpart passes 0 with the same view model and
            // store.
            StateHelpers.INSTANCE.setIfUnset(viewModel, new ActionPairImpl(1, viewModel, state));
        }
        return Unit.INSTANCE;
    }
}
