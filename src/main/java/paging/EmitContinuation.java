/*
 * Holds a FlowCollector slot, a label and a result for i0_2.emit. invokeSuspend records its
 * argument, sets label's sign bit and calls emit again with a null value and itself.
 */
package paging;

import Ci.e_2;
import Ei.c_2;

import K.i0_2;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends c_2 {
    public FlowCollector L$0;
    public int label;
    public Object result;
    public final i0_2 this$0;

    public EmitContinuation(i0_2 flowEmitter, e_2 continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
