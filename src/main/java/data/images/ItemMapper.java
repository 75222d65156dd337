/*
 * Suspend function that turns one ImageEntry into a SyncItem with the same id and url. invoke
 * builds a fresh instance through create, stores the entry in its input field and runs
 * invokeSuspend at once with UnitValue. invokeSuspend first passes the result to
 * ReplayMappers.throwIfFailed and then builds the SyncItem, finishing without suspending.
 */
package data.images;

import app.common.UnitValue;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineState;
import app.functions.SuspendFunction2;
import app.imageentity.ImageEntry;
import app.model2.ReplayMappers;
import app.util4.SyncItem;

/** SuspendLambda that maps a single ImageEntry to a SyncItem. */
public final class ItemMapper extends SuspendLambda implements SuspendFunction2 {
  public Object input;
  
  public ItemMapper(int arity, Continuation c) {
    super(arity, c);
  }

  @Override
  public final Continuation create(Object query, Continuation call) {
    // Each call gets a new mapper, so entries never overwrite one another's input; the arity
    // passed is 2.
    ItemMapper mapper = new ItemMapper(2, call);
    mapper.input = query;
    return mapper;
  }

  @Override  public final Object invoke(Object entry, Object continuation) {
    // The cast to ImageEntry happens before create, so any other element type fails here with
    // ClassCastException.
    return ((ItemMapper)create((ImageEntry)entry, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
    ReplayMappers.throwIfFailed(result);
    ImageEntry entry = (ImageEntry) this.input;
    return new SyncItem(entry.id, entry.url);
  }
}
