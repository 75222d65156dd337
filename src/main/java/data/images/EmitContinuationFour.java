/*
 * Continuation for MappingCollector.emit: resuming it stores the incoming value, marks resultState
 * and calls emit again with a null value and this object.
 */
package data.images;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationCallback;
import app.flow.mapping.MappingCollector;

public final class EmitContinuationFour extends ContinuationCallback {
  public final MappingCollector collector;
  public Object result;
  public int resultState;

  public EmitContinuationFour(MappingCollector addItems, Continuation c) {
    super(c);
    this.collector = addItems;
  }

  @Override
  public final Object invokeSuspend(Object pollNext) {
    this.result = pollNext;
    // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of resultState keep
    // their value.
    this.resultState |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
