/*
 * Continuation passed to MappingCollector.emit; invokeSuspend records the resumed value, flags
 * resultState, then re-enters emit with a null value and itself as continuation.
 */
package data.images;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationCallback;
import app.flow.mapping.MappingCollector;

public final class EmitContinuationOne extends ContinuationCallback {
  public final MappingCollector collector;
  public Object result;
  public int resultState;

  public EmitContinuationOne(MappingCollector addItems, Continuation c) {
    super(c);
    this.collector = addItems;
  }

  @Override
  public final Object invokeSuspend(Object commitBatch) {
    this.result = commitBatch;
    // Integer.MIN_VALUE is the sign bit alone, so this sets that flag and keeps the other bits.
    this.resultState |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
