/*
 * Resume frame for MappedFlowCollector.emit: it stores the result, sets the top bit of labelBits
 * and calls emit again with a null value and itself.
 */
package app.sync3;

public final class SyncCollectorContinuation extends Ei.c_2 {
    public final MappedFlowCollector outerCollector;
    public int labelBits;
    public Object result;

    public SyncCollectorContinuation(MappedFlowCollector outerCollector, Ci.e_2 continuation) {
        super(continuation);
        this.outerCollector = outerCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outerCollector.emit(null, this);
    }
}
