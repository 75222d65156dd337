/*
 * Reacts to each boolean from a flow by moving primary-cache items into the secondary cache of the
 * shared SyncStore. The move happens only when the value is true. create copies the emitted
 * boolean into a fresh instance, and invoke runs its body at once and returns Unit without
 * suspending.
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

public final class CollectEnabledSync extends SuspendLambda implements Function2 {
    public final SyncStore state;
    public final MainState viewModel;

    public boolean enabled;

    public CollectEnabledSync(Continuation continuation, MainState viewModel, SyncStore state) {
        super(2, continuation);
        this.state = state;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectEnabledSync collectEnabledSync = new CollectEnabledSync(continuation, viewModel, state);
        // Each emission gets its own instance carrying its own copy of the flag.
        collectEnabledSync.enabled = (Boolean) obj;
        return collectEnabledSync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CollectEnabledSync collectEnabledSync = (CollectEnabledSync) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collectEnabledSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        if (enabled) {
            // The primary cache is read before it is flushed, so the secondary cache receives the
            // items; swapping the two lines would pass an empty list.
            state.secondaryCache.replaceAll(state.primaryCache.getAll());
            state.primaryCache.flush();
            // Kind 0 here, while the refresh counterpart uses 1.
            StateHelpers.INSTANCE.setIfUnset(viewModel, new ActionPairImpl(0, viewModel, state));
        }
        return Unit.INSTANCE;
    }
}
