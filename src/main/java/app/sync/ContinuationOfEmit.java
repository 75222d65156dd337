/*
 * Continuation for MappingCollector.emit that stores the resumed value and calls emit again with
 * itself.
 */
package app.sync;

import coroutines.Continuation;
import internal.ContinuationImpl;
import app.flow.mapping.MappingCollector;

public final class ContinuationOfEmit extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public ContinuationOfEmit(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label while keeping the lower bits, so emit receives this object
        // with a flagged label.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
