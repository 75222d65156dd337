/*
 * Continuation for MappingCollector.emit: on resume it keeps the result and calls emit again with
 * itself.
 */
package app.sync;

import coroutines.Continuation;
import internal.ContinuationImpl;
import app.flow.mapping.MappingCollector;

public final class ContinuationOfEmitRetry extends ContinuationImpl {
    
    public Object result;

    public int label;

    public final MappingCollector collector;

    public ContinuationOfEmitRetry(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Ors in Integer.MIN_VALUE so the lower bits of label survive while the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
