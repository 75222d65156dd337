/*
 * Compares a received set of items against local state and prunes whatever is not in it. Both
 * caches of the shared SyncStore and the view model's stored documents are checked. create stores
 * the emitted set, and invoke runs the pass at once and returns Unit.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import functions.Function2;
import lang.Unit;
import app.actions.MainState;
import app.imagedb.ActionModel;
import app.model2.ReplayMappers;
import app.photo.UriHandlerLambda;
import app.util4.SyncDocument;
import app.util4.SyncItem;
import app.util5.ActionQueue;
import app.util5.CollectionUtils;
import app.util5.CollectionsKt;
import snapshots.ActionList;

public final class SyncSetDifferences extends SuspendLambda implements Function2 {
    public final SyncStore state;
    public final MainState viewModel;

    /**
     * Holds the set passed to create; it is cast to a set of SyncItem when the pass runs.
     */
    public Object ids;

    public SyncSetDifferences(Continuation continuation, MainState viewModel, SyncStore state) {
        super(2, continuation);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncSetDifferences syncSetDifferences = new SyncSetDifferences(continuation, viewModel, state);
        syncSetDifferences.ids = obj;
        return syncSetDifferences;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SyncSetDifferences syncSetDifferences = (SyncSetDifferences) create((Set) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        syncSetDifferences.invokeSuspend(unit);
        return unit;
    }

    // Drops cached items and marks documents whose ids are no longer in the received set.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        Set<SyncItem> ids = (Set) this.ids;
        // All three lists are read before any removal, so the loops below walk the state as it was
        // when the pass began.
        List primaryItems = state.primaryCache.getAll();
        List secondaryItems = state.secondaryCache.getAll();
        List documents = CollectionUtils.toList((ActionList) viewModel.actionModel.stored);
        // Initial capacity is the set's size, for example 3 for three received items; 10 is only
        // used if the size is not available.
        List itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
        
        for (SyncItem item : ids) {
            itemIds.add(item.id);
        }
        
        // Turning the ids into a set makes each membership check below a lookup. Duplicate ids in
        // the input collapse to one entry.
        Set idSet = CollectionUtils.toSet(itemIds);
        
        // Example: received ids {a, b} and a secondary cache holding a and c, so only c is
        // removed; the primary cache gets the same check next.
        for (SyncItem item : (Iterable<SyncItem>) secondaryItems) {
            if (!idSet.contains(item.id)) {
                state.secondaryCache.remove(item);
            }
        }
        
        for (SyncItem item : (Iterable<SyncItem>) primaryItems) {
            if (!idSet.contains(item.id)) {
                state.primaryCache.remove(item);
            }
        }
        
        // An empty received set leaves no ids, so every cached item is removed and every document
        // is updated.
        for (SyncDocument document : (Iterable<SyncDocument>) documents) {
            if (!idSet.contains(document.id)) {
                ActionModel actionModel = viewModel.actionModel;
                // The copy and submit run while holding the action model's lock, one document at a
                // time.
                synchronized (actionModel) {
                    // The copy's second and third arguments are passed as given; the original
                    // document goes with it to UriHandlerLambda kind 5.
                    SyncDocument updated = SyncDocument.copy(document, false, 7);
                    ActionQueue.submit(new UriHandlerLambda(5, updated, document), (ActionList) actionModel.store);
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
