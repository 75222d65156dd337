/*
 * Continuation for MappingCollector.emit that saves the value it is resumed with, sets a flag in
 * resultState and hands itself back to emit with a null value.
 */
package data.images;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationCallback;
import app.flow.mapping.MappingCollector;

public final class EmitContinuationThree extends ContinuationCallback {
  public final MappingCollector collector;
  public Object result;
  public int resultState;

  public EmitContinuationThree(MappingCollector addItems, Continuation c) {
    super(c);
    this.collector = addItems;
  }

  @Override
  public final Object invokeSuspend(Object commitBatch) {
    this.result = commitBatch;
    // Only the top bit changes here; the remaining bits of resultState stay as they were.
    this.resultState |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
